/*
 * Supplies CarouselArticlesInteractor instances from four providers: user prefs, baby prefs, the
 * today-activity-plan service and a coroutine dispatcher. The constructor stores them. get() draws
 * one value from each, in that order, and passes them to newInstance, which is this factory's only
 * call to the interactor constructor. create() is the static way to make the factory from the same
 * four providers.
 */
package com.cyvafen.interactors.plan;

import com.cyvafen.api.TodayActivityPlanService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CarouselArticlesInteractor_Factory implements Factory<CarouselArticlesInteractor> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<TodayActivityPlanService> activityPlanServiceProvider;

  /**
   * Supplies the dispatcher handed to the interactor as its last argument. Which threads it runs
   * on is decided by whatever binds this provider.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CarouselArticlesInteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<TodayActivityPlanService> activityPlanServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.activityPlanServiceProvider = activityPlanServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CarouselArticlesInteractor get() {
    // Builds a new interactor on every call, from whatever the providers return at that moment.
    return newInstance(userPrefsV2Provider.get(), babyPrefsProvider.get(), activityPlanServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static CarouselArticlesInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<TodayActivityPlanService> activityPlanServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CarouselArticlesInteractor_Factory(userPrefsV2Provider, babyPrefsProvider, activityPlanServiceProvider, ioDispatcherProvider);
  }

  public static CarouselArticlesInteractor newInstance(IUserPrefsV2 userPrefsV2,
      IBabyPrefs babyPrefs, TodayActivityPlanService todayActivityPlanService,
      CoroutineDispatcher ioDispatcher) {
    return new CarouselArticlesInteractor(userPrefsV2, babyPrefs, todayActivityPlanService, ioDispatcher);
  }
}
