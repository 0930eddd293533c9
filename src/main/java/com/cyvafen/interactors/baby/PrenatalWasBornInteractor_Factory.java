/*
 * Supplies PrenatalWasBornInteractor objects from user prefs (V2), BabyService and coroutine
 * dispatcher providers. Every get() resolves all three and passes them to newInstance, which
 * forwards them to the constructor. The factory keeps no built interactor.
 */
package com.cyvafen.interactors.baby;

import com.cyvafen.api.BabyService;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PrenatalWasBornInteractor_Factory implements Factory<PrenatalWasBornInteractor> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  /**
   * This uses BabyService rather than PrenatalServiceV4, unlike the other prenatal factories here
   * that take a dispatcher.
   */
  private final Provider<BabyService> babyServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public PrenatalWasBornInteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<BabyService> babyServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyServiceProvider = babyServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PrenatalWasBornInteractor get() {
    // Each dependency is asked for anew, so reuse across interactors depends on the providers'
    // bindings.
    return newInstance(userPrefsV2Provider.get(), babyServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static PrenatalWasBornInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<BabyService> babyServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PrenatalWasBornInteractor_Factory(userPrefsV2Provider, babyServiceProvider, ioDispatcherProvider);
  }

  /**
   * The order is user prefs, baby service, dispatcher, and get() passes them the same way.
   */
  public static PrenatalWasBornInteractor newInstance(IUserPrefsV2 userPrefs,
      BabyService babyService, CoroutineDispatcher ioDispatcher) {
    return new PrenatalWasBornInteractor(userPrefs, babyService, ioDispatcher);
  }
}
