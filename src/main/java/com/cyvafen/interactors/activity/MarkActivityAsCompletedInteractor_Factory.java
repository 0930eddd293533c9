/*
 * Yields MarkActivityAsCompletedInteractor instances from two providers, an activity service and
 * user preferences. The providers are stored when the factory is made. Each get() resolves both,
 * service first, and passes them to newInstance, so every call produces its own interactor.
 */
package com.cyvafen.interactors.activity;

import com.cyvafen.api.ActivityService;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkActivityAsCompletedInteractor_Factory implements Factory<MarkActivityAsCompletedInteractor> {
  private final Provider<ActivityService> activityServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  /**
   * Stores providers only; nothing is fetched until get().
   */
  public MarkActivityAsCompletedInteractor_Factory(
      Provider<ActivityService> activityServiceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider) {
    this.activityServiceProvider = activityServiceProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
  }

  @Override
  public MarkActivityAsCompletedInteractor get() {
    return newInstance(activityServiceProvider.get(), userPrefsV2Provider.get());
  }

  public static MarkActivityAsCompletedInteractor_Factory create(
      Provider<ActivityService> activityServiceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider) {
    return new MarkActivityAsCompletedInteractor_Factory(activityServiceProvider, userPrefsV2Provider);
  }

  /**
   * Lets a caller supply the service and prefs directly instead of through providers.
   */
  public static MarkActivityAsCompletedInteractor newInstance(ActivityService activityService,
      IUserPrefsV2 userPrefsV2) {
    return new MarkActivityAsCompletedInteractor(activityService, userPrefsV2);
  }
}
