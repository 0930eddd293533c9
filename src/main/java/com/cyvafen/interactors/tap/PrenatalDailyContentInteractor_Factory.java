/*
 * Builds PrenatalDailyContentInteractor instances for Dagger from the today activity plan service,
 * user prefs, baby prefs and an IO dispatcher. The providers are captured when the factory is made
 * and are not consulted until get(). get() then resolves them in field order and passes the values
 * to newInstance, producing a fresh interactor per call.
 */
package com.cyvafen.interactors.tap;

import com.cyvafen.api.TodayActivityPlanService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PrenatalDailyContentInteractor_Factory implements Factory<PrenatalDailyContentInteractor> {
  /**
   * This factory lists the service provider first, unlike ParentingContentinteractor_Factory,
   * which takes the same four types with prefs first.
   */
  private final Provider<TodayActivityPlanService> todayActivityPlanServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public PrenatalDailyContentInteractor_Factory(
      Provider<TodayActivityPlanService> todayActivityPlanServiceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.todayActivityPlanServiceProvider = todayActivityPlanServiceProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PrenatalDailyContentInteractor get() {
    // Arguments go service, user prefs, baby prefs, dispatcher, mirroring the field order and the
    // interactor constructor.
    return newInstance(todayActivityPlanServiceProvider.get(), userPrefsV2Provider.get(), babyPrefsProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Same inputs and order as the constructor; returns a new factory on each call rather than a
   * shared one.
   */
  public static PrenatalDailyContentInteractor_Factory create(
      Provider<TodayActivityPlanService> todayActivityPlanServiceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PrenatalDailyContentInteractor_Factory(todayActivityPlanServiceProvider, userPrefsV2Provider, babyPrefsProvider, ioDispatcherProvider);
  }

  /**
   * Lets a caller with ready dependencies build the interactor without going through any provider.
   */
  public static PrenatalDailyContentInteractor newInstance(
      TodayActivityPlanService todayActivityPlanService, IUserPrefsV2 userPrefsV2,
      IBabyPrefs babyPrefs, CoroutineDispatcher ioDispatcher) {
    return new PrenatalDailyContentInteractor(todayActivityPlanService, userPrefsV2, babyPrefs, ioDispatcher);
  }
}
