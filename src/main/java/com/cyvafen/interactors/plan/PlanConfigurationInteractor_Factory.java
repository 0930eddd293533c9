/*
 * Builds PlanConfigurationInteractor objects for Dagger from six providers: two API services,
 * three prefs interfaces and a coroutine dispatcher. The constructor or create() stores the
 * providers. get() resolves each one once, in declaration order, and forwards the values through
 * newInstance() to the interactor constructor, so every get() returns a new interactor.
 */
package com.cyvafen.interactors.plan;

import com.cyvafen.api.BabyServiceV6;
import com.cyvafen.api.PrenatalServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Dagger factory for PlanConfigurationInteractor. It is the only one here that takes both
 * BabyServiceV6 and PrenatalServiceV4, alongside both prefs interfaces and the IO dispatcher.
 */
public final class PlanConfigurationInteractor_Factory implements Factory<PlanConfigurationInteractor> {
  /**
   * Typed as a Provider of BabyServiceV6. The same name is reused for the matching parameters in
   * the constructor, create() and newInstance().
   */
  private final Provider<BabyServiceV6> babyServiceV4Provider;

  private final Provider<PrenatalServiceV4> prenatalServiceV4Provider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IUserPrefs> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public PlanConfigurationInteractor_Factory(Provider<BabyServiceV6> babyServiceV4Provider,
      Provider<PrenatalServiceV4> prenatalServiceV4Provider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IUserPrefs> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.babyServiceV4Provider = babyServiceV4Provider;
    this.prenatalServiceV4Provider = prenatalServiceV4Provider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PlanConfigurationInteractor get() {
    // Six provider calls happen before construction. The constructor does no null checks, so a
    // null provider shows up here as a NullPointerException rather than when the factory is made.
    return newInstance(babyServiceV4Provider.get(), prenatalServiceV4Provider.get(), userPrefsV2Provider.get(), userPrefsProvider.get(), babyPrefsProvider.get(), ioDispatcherProvider.get());
  }

  public static PlanConfigurationInteractor_Factory create(
      Provider<BabyServiceV6> babyServiceV4Provider,
      Provider<PrenatalServiceV4> prenatalServiceV4Provider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IUserPrefs> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PlanConfigurationInteractor_Factory(babyServiceV4Provider, prenatalServiceV4Provider, userPrefsV2Provider, userPrefsProvider, babyPrefsProvider, ioDispatcherProvider);
  }

  /**
   * Callers holding the six dependencies can build the interactor here without providers. The
   * BabyServiceV6 comes first, then the prenatal service, the two user prefs, the baby prefs and
   * the dispatcher.
   */
  public static PlanConfigurationInteractor newInstance(BabyServiceV6 babyServiceV4,
      PrenatalServiceV4 prenatalServiceV4, IUserPrefsV2 userPrefsV2, IUserPrefs userPrefs,
      IBabyPrefs babyPrefs, CoroutineDispatcher ioDispatcher) {
    return new PlanConfigurationInteractor(babyServiceV4, prenatalServiceV4, userPrefsV2, userPrefs, babyPrefs, ioDispatcher);
  }
}
