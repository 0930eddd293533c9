/*
 * Builds ActivityRepository instances from four providers: two services and two preference stores.
 * get() resolves each provider once per call and passes the results to newInstance, which calls
 * the repository constructor directly. create offers a static way to build this factory. Because
 * all four parameter types differ, a mismatched argument order would fail to compile rather than
 * pass silently.
 */
package com.cyvafen.tapv2.repository;

import com.cyvafen.api.ActivityService;
import com.cyvafen.api.MilestoneService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityRepository_Factory implements Factory<ActivityRepository> {
  private final Provider<ActivityService> activityServiceProvider;

  private final Provider<MilestoneService> milestoneServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  public ActivityRepository_Factory(Provider<ActivityService> activityServiceProvider,
      Provider<MilestoneService> milestoneServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider) {
    this.activityServiceProvider = activityServiceProvider;
    this.milestoneServiceProvider = milestoneServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
  }

  @Override
  public ActivityRepository get() {
    // A new repository is built on every call. Whether the services or prefs behind it are shared
    // depends on how their own providers are bound.
    return newInstance(activityServiceProvider.get(), milestoneServiceProvider.get(), userPrefsProvider.get(), babyPrefsProvider.get());
  }

  public static ActivityRepository_Factory create(
      Provider<ActivityService> activityServiceProvider,
      Provider<MilestoneService> milestoneServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider) {
    return new ActivityRepository_Factory(activityServiceProvider, milestoneServiceProvider, userPrefsProvider, babyPrefsProvider);
  }

  public static ActivityRepository newInstance(ActivityService activityService,
      MilestoneService milestoneService, IUserPrefsV2 userPrefs, IBabyPrefs babyPrefs) {
    // Lets a caller that already holds the four dependencies build a repository without going
    // through any provider.
    return new ActivityRepository(activityService, milestoneService, userPrefs, babyPrefs);
  }
}
