/*
 * Builds LoadActivitySuggestionsInteractor instances from four providers held by this Dagger
 * Factory. get() resolves them on every call in a fixed order: user prefs, baby prefs, API
 * service, I/O dispatcher. newInstance then forwards those values unchanged to the interactor's
 * constructor.
 */
package com.cyvafen.interactors.activity;

import com.cyvafen.api.ApiService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LoadActivitySuggestionsInteractor_Factory implements Factory<LoadActivitySuggestionsInteractor> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Construction only saves references to the providers; the dispatcher provider is kept as
   * ioDispatcherProvider and its value is passed on as ioDispatcher.
   */
  public LoadActivitySuggestionsInteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<ApiService> apiServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LoadActivitySuggestionsInteractor get() {
    // Returns a fresh interactor per call; this class reuses no value from an earlier get().
    return newInstance(userPrefsV2Provider.get(), babyPrefsProvider.get(), apiServiceProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Same effect as calling the constructor with these providers.
   */
  public static LoadActivitySuggestionsInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LoadActivitySuggestionsInteractor_Factory(userPrefsV2Provider, babyPrefsProvider, apiServiceProvider, ioDispatcherProvider);
  }

  public static LoadActivitySuggestionsInteractor newInstance(IUserPrefsV2 userPrefsV2,
      IBabyPrefs babyPrefs, ApiService apiService, CoroutineDispatcher ioDispatcher) {
    return new LoadActivitySuggestionsInteractor(userPrefsV2, babyPrefs, apiService, ioDispatcher);
  }
}
