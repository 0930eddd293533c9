/*
 * Hands out ParentingContentinteractor instances, built from user prefs, baby prefs, the today
 * activity plan service and an IO dispatcher. The same four inputs feed BabyPhaseInteractor, but
 * in a different order. The factory stores the providers and resolves them only inside get(),
 * which delegates construction to newInstance.
 */
package com.cyvafen.interactors.tap;

import com.cyvafen.api.TodayActivityPlanService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ParentingContentinteractor_Factory implements Factory<ParentingContentinteractor> {
  /**
   * Each Provider field is final and set once in the constructor, so a factory is fixed to the
   * providers it was built with.
   */
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<TodayActivityPlanService> todayActivityPlanServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ParentingContentinteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<TodayActivityPlanService> todayActivityPlanServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.todayActivityPlanServiceProvider = todayActivityPlanServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ParentingContentinteractor get() {
    // Calls each provider exactly once per get(), in field order, then builds the interactor from
    // those values.
    return newInstance(userPrefsV2Provider.get(), babyPrefsProvider.get(), todayActivityPlanServiceProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Equivalent to the public constructor; it exists so wiring code can obtain the factory through
   * a static method.
   */
  public static ParentingContentinteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<TodayActivityPlanService> todayActivityPlanServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ParentingContentinteractor_Factory(userPrefsV2Provider, babyPrefsProvider, todayActivityPlanServiceProvider, ioDispatcherProvider);
  }

  /**
   * Parameter order is user prefs, baby prefs, service, dispatcher, and it must match the
   * interactor constructor.
   */
  public static ParentingContentinteractor newInstance(IUserPrefsV2 userPrefsV2,
      IBabyPrefs babyPrefs, TodayActivityPlanService todayActivityPlanService,
      CoroutineDispatcher ioDispatcher) {
    return new ParentingContentinteractor(userPrefsV2, babyPrefs, todayActivityPlanService, ioDispatcher);
  }
}
