/*
 * Supplies SaveFavoriteActivityInteractor instances for Dagger. The factory keeps providers for
 * the activity service, user preferences, baby preferences and an I/O coroutine dispatcher, and
 * resolves them only when get() is called. get() forwards the resolved values to newInstance,
 * which calls the interactor's constructor. create builds a new factory around the providers on
 * every call. newInstance can also be called on its own when the four dependencies are already at
 * hand.
 */
package com.cyvafen.interactors.activity;

import com.cyvafen.api.ActivityService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SaveFavoriteActivityInteractor_Factory implements Factory<SaveFavoriteActivityInteractor> {
  private final Provider<ActivityService> activityServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SaveFavoriteActivityInteractor_Factory(Provider<ActivityService> activityServiceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Only keeps references; a null provider is not caught until get() dereferences it.
    this.activityServiceProvider = activityServiceProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SaveFavoriteActivityInteractor get() {
    // A new interactor per call, with each dependency re-read from its provider. Keep the order
    // aligned with newInstance: service first, dispatcher last.
    return newInstance(activityServiceProvider.get(), userPrefsV2Provider.get(), babyPrefsProvider.get(), ioDispatcherProvider.get());
  }

  public static SaveFavoriteActivityInteractor_Factory create(
      Provider<ActivityService> activityServiceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Allocates a new factory on every call; unlike a stateless factory, this one cannot be shared
    // because it holds caller-specific providers.
    return new SaveFavoriteActivityInteractor_Factory(activityServiceProvider, userPrefsV2Provider, babyPrefsProvider, ioDispatcherProvider);
  }

  public static SaveFavoriteActivityInteractor newInstance(ActivityService activityService,
      IUserPrefsV2 userPrefsV2, IBabyPrefs babyPrefs, CoroutineDispatcher ioDispatcher) {
    return new SaveFavoriteActivityInteractor(activityService, userPrefsV2, babyPrefs, ioDispatcher);
  }
}
