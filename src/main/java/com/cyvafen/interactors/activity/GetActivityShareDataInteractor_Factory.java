/*
 * Produces GetActivityShareDataInteractor instances from an activity service provider and a user
 * preference provider. On every call, get() reads both providers, service first, and forwards the
 * pair to newInstance, so each call yields a distinct interactor.
 */
package com.cyvafen.interactors.activity;

import com.cyvafen.api.ActivityService;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetActivityShareDataInteractor_Factory implements Factory<GetActivityShareDataInteractor> {
  private final Provider<ActivityService> activityServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  public GetActivityShareDataInteractor_Factory(
      Provider<ActivityService> activityServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider) {
    this.activityServiceProvider = activityServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public GetActivityShareDataInteractor get() {
    // Nothing is cached between calls; any sharing of the service or prefs comes from the
    // providers themselves.
    return newInstance(activityServiceProvider.get(), userPrefsProvider.get());
  }

  public static GetActivityShareDataInteractor_Factory create(
      Provider<ActivityService> activityServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider) {
    return new GetActivityShareDataInteractor_Factory(activityServiceProvider, userPrefsProvider);
  }

  public static GetActivityShareDataInteractor newInstance(ActivityService activityService,
      IUserPrefsV2 userPrefs) {
    return new GetActivityShareDataInteractor(activityService, userPrefs);
  }
}
