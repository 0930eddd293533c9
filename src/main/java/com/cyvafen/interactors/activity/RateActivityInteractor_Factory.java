/*
 * Creates RateActivityInteractor objects for Dagger from an activity service provider and a user
 * preference provider. On each call, get() resolves the service and then the prefs, and forwards
 * both to newInstance, the only place the interactor is constructed.
 */
package com.cyvafen.interactors.activity;

import com.cyvafen.api.ActivityService;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateActivityInteractor_Factory implements Factory<RateActivityInteractor> {
  private final Provider<ActivityService> activityServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  /**
   * Holding providers rather than values lets each get() resolve its dependencies at that moment.
   */
  public RateActivityInteractor_Factory(Provider<ActivityService> activityServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider) {
    this.activityServiceProvider = activityServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public RateActivityInteractor get() {
    return newInstance(activityServiceProvider.get(), userPrefsProvider.get());
  }

  public static RateActivityInteractor_Factory create(
      Provider<ActivityService> activityServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider) {
    return new RateActivityInteractor_Factory(activityServiceProvider, userPrefsProvider);
  }

  public static RateActivityInteractor newInstance(ActivityService activityService,
      IUserPrefsV2 userPrefs) {
    return new RateActivityInteractor(activityService, userPrefs);
  }
}
