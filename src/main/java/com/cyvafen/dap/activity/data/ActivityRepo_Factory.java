/*
 * Builds ActivityRepo instances for dependency injection. The factory holds one Provider for each
 * constructor argument. On each get() it asks every provider for a value and hands the five
 * results, in constructor order, to newInstance, which calls the ActivityRepo constructor.
 * create() only wraps the given providers in a new factory, so nothing is resolved until get()
 * runs.
 */
package com.cyvafen.dap.activity.data;

import com.cyvafen.api.ActivityService;
import com.cyvafen.api.MilestoneService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityRepo_Factory implements Factory<ActivityRepo> {
  /**
   * Each provider is read only inside get(), so whether it returns a shared or a fresh object is
   * up to the provider, not this factory.
   */
  private final Provider<ActivityService> activityServiceProvider;

  private final Provider<MilestoneService> milestoneServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  public ActivityRepo_Factory(Provider<ActivityService> activityServiceProvider,
      Provider<MilestoneService> milestoneServiceProvider, Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider) {
    this.activityServiceProvider = activityServiceProvider;
    this.milestoneServiceProvider = milestoneServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
  }

  @Override
  public ActivityRepo get() {
    // Providers are read left to right, activity service first, and a new ActivityRepo is built on
    // every call; any reuse across calls depends on a scope wrapping this factory.
    return newInstance(activityServiceProvider.get(), milestoneServiceProvider.get(), userPrefsProvider.get(), babyPrefsProvider.get(), userExperienceHelperProvider.get());
  }

  public static ActivityRepo_Factory create(Provider<ActivityService> activityServiceProvider,
      Provider<MilestoneService> milestoneServiceProvider, Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider) {
    return new ActivityRepo_Factory(activityServiceProvider, milestoneServiceProvider, userPrefsProvider, babyPrefsProvider, userExperienceHelperProvider);
  }

  /**
   * Lets code that already holds the dependencies build an ActivityRepo without providers; the
   * argument order must match the ActivityRepo constructor.
   */
  public static ActivityRepo newInstance(ActivityService activityService,
      MilestoneService milestoneService, IUserPrefsV2 userPrefs, IBabyPrefs babyPrefs,
      UserExperienceHelper userExperienceHelper) {
    return new ActivityRepo(activityService, milestoneService, userPrefs, babyPrefs, userExperienceHelper);
  }
}
