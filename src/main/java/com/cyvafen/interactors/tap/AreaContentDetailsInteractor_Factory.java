/*
 * Builds AreaContentDetailsInteractor objects for Dagger from four providers: user prefs, baby
 * prefs, the areas service and an IO coroutine dispatcher. The constructor only stores the
 * providers and resolves none of them. Each get() call asks every provider for a value and passes
 * the results to newInstance, so each call returns a new interactor.
 */
package com.cyvafen.interactors.tap;

import com.cyvafen.api.AreasService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AreaContentDetailsInteractor_Factory implements Factory<AreaContentDetailsInteractor> {
  /**
   * Kept as a Provider rather than a resolved value, so that lookup waits until get() runs.
   */
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<AreasService> areasServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AreaContentDetailsInteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<AreasService> areasServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.areasServiceProvider = areasServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AreaContentDetailsInteractor get() {
    // The arguments follow the interactor constructor's order: user prefs, baby prefs, service,
    // dispatcher.
    return newInstance(userPrefsV2Provider.get(), babyPrefsProvider.get(), areasServiceProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Gives binding code a static way to get the factory without calling its constructor directly.
   */
  public static AreaContentDetailsInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<AreasService> areasServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AreaContentDetailsInteractor_Factory(userPrefsV2Provider, babyPrefsProvider, areasServiceProvider, ioDispatcherProvider);
  }

  /**
   * Calling this directly with dependencies that are already resolved skips the providers
   * entirely.
   */
  public static AreaContentDetailsInteractor newInstance(IUserPrefsV2 userPrefsV2,
      IBabyPrefs babyPrefs, AreasService areasService, CoroutineDispatcher ioDispatcher) {
    return new AreaContentDetailsInteractor(userPrefsV2, babyPrefs, areasService, ioDispatcher);
  }
}
