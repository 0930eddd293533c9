/*
 * Supplies BabyPhaseInteractor instances to Dagger from providers of baby prefs, user prefs, the
 * today activity plan service and an IO dispatcher. Building the factory only records the four
 * providers. get() calls each provider once, left to right, and hands the results to newInstance,
 * the only place the interactor's constructor is called. Every get() therefore yields a distinct
 * interactor, even if a provider returns the same object each time.
 */
package com.cyvafen.interactors.tap;

import com.cyvafen.api.TodayActivityPlanService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BabyPhaseInteractor_Factory implements Factory<BabyPhaseInteractor> {
  /**
   * Baby prefs come first in this factory's parameter lists, while
   * AreaContentDetailsInteractor_Factory puts user prefs first, so constructor and create()
   * callers must follow this order.
   */
  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<TodayActivityPlanService> todayActivityPlanServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public BabyPhaseInteractor_Factory(Provider<IBabyPrefs> babyPrefsProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<TodayActivityPlanService> todayActivityPlanServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.babyPrefsProvider = babyPrefsProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.todayActivityPlanServiceProvider = todayActivityPlanServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public BabyPhaseInteractor get() {
    // Java evaluates arguments left to right, so if a provider has side effects they happen in
    // field order.
    return newInstance(babyPrefsProvider.get(), userPrefsV2Provider.get(), todayActivityPlanServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static BabyPhaseInteractor_Factory create(Provider<IBabyPrefs> babyPrefsProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<TodayActivityPlanService> todayActivityPlanServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new BabyPhaseInteractor_Factory(babyPrefsProvider, userPrefsV2Provider, todayActivityPlanServiceProvider, ioDispatcherProvider);
  }

  /**
   * Direct entry point for code that already has all four dependencies and needs no provider
   * lookup.
   */
  public static BabyPhaseInteractor newInstance(IBabyPrefs babyPrefs, IUserPrefsV2 userPrefsV2,
      TodayActivityPlanService todayActivityPlanService, CoroutineDispatcher ioDispatcher) {
    return new BabyPhaseInteractor(babyPrefs, userPrefsV2, todayActivityPlanService, ioDispatcher);
  }
}
