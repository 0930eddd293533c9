/*
 * Creates MasterClassesInteractor objects for Dagger from providers of the user prefs, the baby
 * prefs, the activity plan service and a coroutine dispatcher. get() pulls one value from each
 * provider and passes them to newInstance(), which calls the constructor, so the factory holds no
 * interactor between calls.
 */
package com.cyvafen.interactors.plan;

import com.cyvafen.api.TodayActivityPlanService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MasterClassesInteractor_Factory implements Factory<MasterClassesInteractor> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<TodayActivityPlanService> activityPlanServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public MasterClassesInteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<TodayActivityPlanService> activityPlanServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.activityPlanServiceProvider = activityPlanServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MasterClassesInteractor get() {
    // Prefs come before the service here, the reverse of the class-activities factory. The order
    // follows this interactor's constructor, and because all four types differ, a swapped argument
    // would not compile.
    return newInstance(userPrefsV2Provider.get(), babyPrefsProvider.get(), activityPlanServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static MasterClassesInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<TodayActivityPlanService> activityPlanServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MasterClassesInteractor_Factory(userPrefsV2Provider, babyPrefsProvider, activityPlanServiceProvider, ioDispatcherProvider);
  }

  /**
   * Static path for callers that already have the dependencies; it does not touch the stored
   * providers.
   */
  public static MasterClassesInteractor newInstance(IUserPrefsV2 userPrefsV2,
      IBabyPrefs babyPrefs, TodayActivityPlanService activityPlanService,
      CoroutineDispatcher ioDispatcher) {
    return new MasterClassesInteractor(userPrefsV2, babyPrefs, activityPlanService, ioDispatcher);
  }
}
