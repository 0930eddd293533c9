/*
 * Provides GetActivityDetailInteractor instances for Dagger from providers of user preferences,
 * baby preferences, the ActivityServiceV4 service and an I/O dispatcher. Only the providers are
 * held; get() reads each one and passes the values to newInstance, which runs the interactor's
 * constructor. The parameter order here puts both preference types before the service, unlike the
 * activity favorite factories that take the service first. create is a static shortcut that
 * returns a new factory for the given providers.
 */
package com.cyvafen.interactors.activity.v4;

import com.cyvafen.api.ActivityServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetActivityDetailInteractor_Factory implements Factory<GetActivityDetailInteractor> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  /**
   * Typed to ActivityServiceV4, though named without the V4 suffix used in newInstance's
   * parameter.
   */
  private final Provider<ActivityServiceV4> activityServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetActivityDetailInteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<ActivityServiceV4> activityServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Stored as given; no checks, so a missing provider only fails once get() calls it.
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.activityServiceProvider = activityServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetActivityDetailInteractor get() {
    // Resolves every provider again per call and returns a new interactor. The order is user
    // prefs, baby prefs, V4 service, dispatcher, which must match newInstance.
    return newInstance(userPrefsV2Provider.get(), babyPrefsProvider.get(), activityServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static GetActivityDetailInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<ActivityServiceV4> activityServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetActivityDetailInteractor_Factory(userPrefsV2Provider, babyPrefsProvider, activityServiceProvider, ioDispatcherProvider);
  }

  /**
   * Builds the interactor straight from concrete values, skipping providers. The odd parameter
   * names are used as they stand.
   */
  public static GetActivityDetailInteractor newInstance(IUserPrefsV2 userPrefsV2IUserPrefsV2,
      IBabyPrefs babyPrefsIBabyPrefs, ActivityServiceV4 activityServiceV4,
      CoroutineDispatcher ioDispatcher) {
    return new GetActivityDetailInteractor(userPrefsV2IUserPrefsV2, babyPrefsIBabyPrefs, activityServiceV4, ioDispatcher);
  }
}
