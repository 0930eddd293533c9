/*
 * Creates ChangeActivityInteractor objects on demand for Dagger. Four providers are held in final
 * fields. get() resolves each once per call, in the order user prefs, baby prefs, API service,
 * dispatcher, and newInstance turns those values into the interactor.
 */
package com.cyvafen.interactors.activity;

import com.cyvafen.api.ApiService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ChangeActivityInteractor_Factory implements Factory<ChangeActivityInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Keeps the providers without calling them, so building the factory never triggers the creation
   * of its dependencies.
   */
  public ChangeActivityInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<ApiService> apiServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ChangeActivityInteractor get() {
    return newInstance(userPrefsProvider.get(), babyPrefsProvider.get(), apiServiceProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static ChangeActivityInteractor_Factory create(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<ApiService> apiServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ChangeActivityInteractor_Factory(userPrefsProvider, babyPrefsProvider, apiServiceProvider, dispatcherProvider);
  }

  /**
   * Usable without providers: pass concrete values and get an interactor with exactly those
   * dependencies.
   */
  public static ChangeActivityInteractor newInstance(IUserPrefsV2 userPrefs,
      IBabyPrefs babyPrefs, ApiService apiService, CoroutineDispatcher dispatcher) {
    return new ChangeActivityInteractor(userPrefs, babyPrefs, apiService, dispatcher);
  }
}
