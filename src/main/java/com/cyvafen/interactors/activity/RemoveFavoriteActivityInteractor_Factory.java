/*
 * Builds RemoveFavoriteActivityInteractor objects for Dagger from four providers: an activity
 * service, user preferences, baby preferences and a coroutine dispatcher. The constructor only
 * stores the providers. Nothing is read from them until get() runs, which pulls one value from
 * each provider and passes the four values to newInstance. The static create wraps providers in a
 * new factory, and the static newInstance calls the interactor's constructor directly with ready
 * values.
 */
package com.cyvafen.interactors.activity;

import com.cyvafen.api.ActivityService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RemoveFavoriteActivityInteractor_Factory implements Factory<RemoveFavoriteActivityInteractor> {
  /**
   * Stored unresolved: the service is fetched from this provider only inside get(), never when the
   * factory is built.
   */
  private final Provider<ActivityService> activityServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public RemoveFavoriteActivityInteractor_Factory(
      Provider<ActivityService> activityServiceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Assignments only, with no null checks, so a null provider surfaces as a NullPointerException
    // at the first get() call rather than here.
    this.activityServiceProvider = activityServiceProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public RemoveFavoriteActivityInteractor get() {
    // Asks every provider again on each call and builds a new interactor. The argument order must
    // match newInstance: service, user prefs, baby prefs, dispatcher.
    return newInstance(activityServiceProvider.get(), userPrefsV2Provider.get(), babyPrefsProvider.get(), ioDispatcherProvider.get());
  }

  public static RemoveFavoriteActivityInteractor_Factory create(
      Provider<ActivityService> activityServiceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RemoveFavoriteActivityInteractor_Factory(activityServiceProvider, userPrefsV2Provider, babyPrefsProvider, ioDispatcherProvider);
  }

  public static RemoveFavoriteActivityInteractor newInstance(ActivityService activityService,
      IUserPrefsV2 userPrefsV2, IBabyPrefs babyPrefs, CoroutineDispatcher ioDispatcher) {
    return new RemoveFavoriteActivityInteractor(activityService, userPrefsV2, babyPrefs, ioDispatcher);
  }
}
