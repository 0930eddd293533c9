/*
 * Builds CurrentSlideshowsInteractor objects for Dagger from five stored providers: two API
 * services, the user prefs, the baby prefs and a coroutine dispatcher. Callers get the factory
 * through create() or the constructor. Each get() then resolves every provider once and hands the
 * results to newInstance(), which calls the interactor constructor. No interactor is kept between
 * calls, so every get() returns a new one.
 */
package com.cyvafen.interactors.plan;

import com.cyvafen.api.PrenatalServiceV4;
import com.cyvafen.api.TodayActivityPlanService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CurrentSlideshowsInteractor_Factory implements Factory<CurrentSlideshowsInteractor> {
  private final Provider<PrenatalServiceV4> prenatalServiceV4Provider;

  private final Provider<TodayActivityPlanService> todayActivityPlanServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Stores the providers without checking them for null, so a null provider only fails, with a
   * NullPointerException, once get() calls it.
   */
  public CurrentSlideshowsInteractor_Factory(
      Provider<PrenatalServiceV4> prenatalServiceV4Provider,
      Provider<TodayActivityPlanService> todayActivityPlanServiceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.prenatalServiceV4Provider = prenatalServiceV4Provider;
    this.todayActivityPlanServiceProvider = todayActivityPlanServiceProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CurrentSlideshowsInteractor get() {
    // Providers are queried left to right, in the constructor's parameter order. Whether the same
    // service or prefs object comes back each time depends on how that provider is scoped, not on
    // this factory.
    return newInstance(prenatalServiceV4Provider.get(), todayActivityPlanServiceProvider.get(), userPrefsV2Provider.get(), babyPrefsProvider.get(), ioDispatcherProvider.get());
  }

  public static CurrentSlideshowsInteractor_Factory create(
      Provider<PrenatalServiceV4> prenatalServiceV4Provider,
      Provider<TodayActivityPlanService> todayActivityPlanServiceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CurrentSlideshowsInteractor_Factory(prenatalServiceV4Provider, todayActivityPlanServiceProvider, userPrefsV2Provider, babyPrefsProvider, ioDispatcherProvider);
  }

  /**
   * Lets code that already holds the five dependencies build an interactor directly, without the
   * stored providers.
   */
  public static CurrentSlideshowsInteractor newInstance(PrenatalServiceV4 prenatalServiceV4,
      TodayActivityPlanService todayActivityPlanService, IUserPrefsV2 userPrefsV2,
      IBabyPrefs babyPrefs, CoroutineDispatcher ioDispatcher) {
    return new CurrentSlideshowsInteractor(prenatalServiceV4, todayActivityPlanService, userPrefsV2, babyPrefs, ioDispatcher);
  }
}
