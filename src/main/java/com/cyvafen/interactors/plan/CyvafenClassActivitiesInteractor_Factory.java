/*
 * Supplies CyvafenClassActivitiesInteractor instances through Dagger's Factory interface from four
 * providers: the activity plan service, the user prefs, the baby prefs and a coroutine dispatcher.
 * create() wraps the providers in a factory, get() resolves them, and newInstance() runs the
 * constructor, so every get() makes a fresh interactor.
 */
package com.cyvafen.interactors.plan;

import com.cyvafen.api.TodayActivityPlanService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Dagger factory for CyvafenClassActivitiesInteractor. It stores providers rather than instances,
 * so the service, prefs and dispatcher are not created until get().
 */
public final class CyvafenClassActivitiesInteractor_Factory implements Factory<CyvafenClassActivitiesInteractor> {
  private final Provider<TodayActivityPlanService> todayActivityPlanServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CyvafenClassActivitiesInteractor_Factory(
      Provider<TodayActivityPlanService> todayActivityPlanServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.todayActivityPlanServiceProvider = todayActivityPlanServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CyvafenClassActivitiesInteractor get() {
    // Each call asks all four providers in turn before constructing anything. If one of them
    // throws, no interactor is built and the exception reaches the caller.
    return newInstance(todayActivityPlanServiceProvider.get(), userPrefsProvider.get(), babyPrefsProvider.get(), ioDispatcherProvider.get());
  }

  public static CyvafenClassActivitiesInteractor_Factory create(
      Provider<TodayActivityPlanService> todayActivityPlanServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CyvafenClassActivitiesInteractor_Factory(todayActivityPlanServiceProvider, userPrefsProvider, babyPrefsProvider, ioDispatcherProvider);
  }

  /**
   * Argument order matches the interactor constructor: the service first, then user prefs, baby
   * prefs and the dispatcher. Callers can use it with instances they already hold.
   */
  public static CyvafenClassActivitiesInteractor newInstance(
      TodayActivityPlanService todayActivityPlanService, IUserPrefsV2 userPrefs,
      IBabyPrefs babyPrefs, CoroutineDispatcher ioDispatcher) {
    return new CyvafenClassActivitiesInteractor(todayActivityPlanService, userPrefs, babyPrefs, ioDispatcher);
  }
}
