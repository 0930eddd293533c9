/*
 * Builds SpendLifeInteractor objects for Dagger out of five providers: user prefs, baby prefs, the
 * baby service, the prenatal v4 service and an IO coroutine dispatcher. The constructor and create
 * only store the providers, so nothing is fetched at that point. Each get() pulls one value from
 * every provider in declaration order and passes them to newInstance, which calls the interactor
 * constructor. Callers that already hold the five dependencies can call newInstance directly and
 * skip the providers.
 */
package com.cyvafen.interactors.baby;

import com.cyvafen.api.BabyService;
import com.cyvafen.api.PrenatalServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SpendLifeInteractor_Factory implements Factory<SpendLifeInteractor> {
  /**
   * Providers are stored rather than their values, so every get() asks them again and receives
   * whatever they supply at that moment.
   */
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<BabyService> babyServiceProvider;

  private final Provider<PrenatalServiceV4> prenatalServiceV4Provider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SpendLifeInteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<BabyService> babyServiceProvider,
      Provider<PrenatalServiceV4> prenatalServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Nothing is checked for null here; a null provider is kept and fails with a
    // NullPointerException only when get() calls it.
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.babyServiceProvider = babyServiceProvider;
    this.prenatalServiceV4Provider = prenatalServiceV4Provider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SpendLifeInteractor get() {
    // Java evaluates arguments left to right, so if the dispatcher provider throws, the four
    // earlier providers have already been called and no interactor is built. On success each call
    // returns a new SpendLifeInteractor.
    return newInstance(userPrefsV2Provider.get(), babyPrefsProvider.get(), babyServiceProvider.get(), prenatalServiceV4Provider.get(), ioDispatcherProvider.get());
  }

  public static SpendLifeInteractor_Factory create(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<BabyService> babyServiceProvider,
      Provider<PrenatalServiceV4> prenatalServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SpendLifeInteractor_Factory(userPrefsV2Provider, babyPrefsProvider, babyServiceProvider, prenatalServiceV4Provider, ioDispatcherProvider);
  }

  /**
   * The parameter order matches the interactor constructor one for one. All five types differ, so
   * an order mismatch would not compile.
   */
  public static SpendLifeInteractor newInstance(IUserPrefsV2 userPrefsV2, IBabyPrefs babyPrefs,
      BabyService babyService, PrenatalServiceV4 prenatalServiceV4,
      CoroutineDispatcher ioDispatcher) {
    return new SpendLifeInteractor(userPrefsV2, babyPrefs, babyService, prenatalServiceV4, ioDispatcher);
  }
}
