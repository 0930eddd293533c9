/*
 * Supplies RecommendedContentInteractor objects for Dagger from providers of the user prefs, the
 * baby prefs, the activity plan service and a coroutine dispatcher. Each get() resolves the four
 * providers and passes the values through newInstance() to the constructor. The factory caches
 * nothing, so each call yields a separate interactor.
 */
package com.cyvafen.interactors.plan;

import com.cyvafen.api.TodayActivityPlanService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RecommendedContentInteractor_Factory implements Factory<RecommendedContentInteractor> {
  /**
   * All four fields are final and set once in the constructor, so one factory can serve repeated
   * get() calls without further setup.
   */
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<TodayActivityPlanService> activityPlanServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public RecommendedContentInteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<TodayActivityPlanService> activityPlanServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.activityPlanServiceProvider = activityPlanServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public RecommendedContentInteractor get() {
    // Resolves the prefs providers before the service provider, following the constructor's
    // parameter order.
    return newInstance(userPrefsV2Provider.get(), babyPrefsProvider.get(), activityPlanServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static RecommendedContentInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<TodayActivityPlanService> activityPlanServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RecommendedContentInteractor_Factory(userPrefsV2Provider, babyPrefsProvider, activityPlanServiceProvider, ioDispatcherProvider);
  }

  /**
   * Code holding the four dependencies can call this directly, bypassing the stored providers.
   */
  public static RecommendedContentInteractor newInstance(IUserPrefsV2 userPrefsV2,
      IBabyPrefs babyPrefs, TodayActivityPlanService activityPlanService,
      CoroutineDispatcher ioDispatcher) {
    return new RecommendedContentInteractor(userPrefsV2, babyPrefs, activityPlanService, ioDispatcher);
  }
}
