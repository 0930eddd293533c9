/*
 * Builds NpsOptionsInteractor objects for the dependency graph. The constructor stores three
 * providers. Each get() pulls one value from each provider, in field order, and hands them to
 * newInstance, which calls the interactor constructor. create() is the static way to wire up the
 * factory. newInstance can also be called directly with ready objects, skipping the providers.
 */
package com.cyvafen.interactors.nps;

import com.cyvafen.api.NpsServiceV4;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NpsOptionsInteractor_Factory implements Factory<NpsOptionsInteractor> {
  private final Provider<NpsServiceV4> npsServiceV4Provider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public NpsOptionsInteractor_Factory(Provider<NpsServiceV4> npsServiceV4Provider,
      Provider<IUserPrefsV2> userPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.npsServiceV4Provider = npsServiceV4Provider;
    this.userPrefsProvider = userPrefsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public NpsOptionsInteractor get() {
    // Each call builds a new interactor. Whether the service, prefs and dispatcher are shared
    // between calls depends on how those providers are bound.
    return newInstance(npsServiceV4Provider.get(), userPrefsProvider.get(), ioDispatcherProvider.get());
  }

  public static NpsOptionsInteractor_Factory create(
      Provider<NpsServiceV4> npsServiceV4Provider, Provider<IUserPrefsV2> userPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new NpsOptionsInteractor_Factory(npsServiceV4Provider, userPrefsProvider, ioDispatcherProvider);
  }

  public static NpsOptionsInteractor newInstance(NpsServiceV4 npsServiceV4,
      IUserPrefsV2 userPrefs, CoroutineDispatcher ioDispatcher) {
    return new NpsOptionsInteractor(npsServiceV4, userPrefs, ioDispatcher);
  }
}
