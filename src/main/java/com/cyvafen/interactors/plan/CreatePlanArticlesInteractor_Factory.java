/*
 * Supplies CreatePlanArticlesInteractor instances from four providers: user prefs, baby prefs, the
 * today-activity-plan service and a coroutine dispatcher. get() pulls one value from each, in that
 * order, and passes them to newInstance, which calls the interactor constructor. create() makes
 * the factory from the same providers. The wiring matches CarouselArticlesInteractor_Factory
 * parameter for parameter.
 */
package com.cyvafen.interactors.plan;

import com.cyvafen.api.TodayActivityPlanService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CreatePlanArticlesInteractor_Factory implements Factory<CreatePlanArticlesInteractor> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  /**
   * Its value is passed to newInstance third, as the todayActivityPlanService argument.
   */
  private final Provider<TodayActivityPlanService> activityPlanServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CreatePlanArticlesInteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<TodayActivityPlanService> activityPlanServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.activityPlanServiceProvider = activityPlanServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CreatePlanArticlesInteractor get() {
    // Nothing is cached, so each call yields a distinct interactor. If any provider throws, the
    // build stops before the interactor constructor runs.
    return newInstance(userPrefsV2Provider.get(), babyPrefsProvider.get(), activityPlanServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static CreatePlanArticlesInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<TodayActivityPlanService> activityPlanServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CreatePlanArticlesInteractor_Factory(userPrefsV2Provider, babyPrefsProvider, activityPlanServiceProvider, ioDispatcherProvider);
  }

  public static CreatePlanArticlesInteractor newInstance(IUserPrefsV2 userPrefsV2,
      IBabyPrefs babyPrefs, TodayActivityPlanService todayActivityPlanService,
      CoroutineDispatcher ioDispatcher) {
    return new CreatePlanArticlesInteractor(userPrefsV2, babyPrefs, todayActivityPlanService, ioDispatcher);
  }
}
