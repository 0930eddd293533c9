/*
 * Supplies CreateOnDemandCyvafenPlanInteractor instances. The constructor stores four providers:
 * the plan service, user prefs, baby prefs and the dispatcher. get() reads each one and forwards
 * the values, in that same order, through newInstance to the interactor constructor. create()
 * builds the factory from the providers. newInstance builds the interactor from ready objects.
 */
package com.cyvafen.interactors.plan;

import com.cyvafen.api.TodayActivityPlanService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Each get() makes a new CreateOnDemandCyvafenPlanInteractor. Unlike the other plan factories here,
 * the plan service comes first rather than third.
 */
public final class CreateOnDemandCyvafenPlanInteractor_Factory implements Factory<CreateOnDemandCyvafenPlanInteractor> {
  private final Provider<TodayActivityPlanService> todayActivityPlanServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * This constructor, create() and newInstance all take the plan service, user prefs, baby prefs
   * and dispatcher in that order. All three must change together if the interactor constructor
   * changes.
   */
  public CreateOnDemandCyvafenPlanInteractor_Factory(
      Provider<TodayActivityPlanService> todayActivityPlanServiceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.todayActivityPlanServiceProvider = todayActivityPlanServiceProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CreateOnDemandCyvafenPlanInteractor get() {
    // Each provider is asked exactly once per call, so four provider reads happen before the
    // interactor exists.
    return newInstance(todayActivityPlanServiceProvider.get(), userPrefsV2Provider.get(), babyPrefsProvider.get(), ioDispatcherProvider.get());
  }

  public static CreateOnDemandCyvafenPlanInteractor_Factory create(
      Provider<TodayActivityPlanService> todayActivityPlanServiceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CreateOnDemandCyvafenPlanInteractor_Factory(todayActivityPlanServiceProvider, userPrefsV2Provider, babyPrefsProvider, ioDispatcherProvider);
  }

  public static CreateOnDemandCyvafenPlanInteractor newInstance(
      TodayActivityPlanService todayActivityPlanService, IUserPrefsV2 userPrefsV2,
      IBabyPrefs babyPrefs, CoroutineDispatcher ioDispatcher) {
    return new CreateOnDemandCyvafenPlanInteractor(todayActivityPlanService, userPrefsV2, babyPrefs, ioDispatcher);
  }
}
