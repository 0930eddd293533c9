/*
 * Supplies CurrentPlanInteractor instances. The constructor stores six providers. get() reads each
 * one once, in field order: both user-prefs types, baby prefs, the baby service, the prenatal
 * service and the dispatcher. It passes the values to newInstance, which calls the interactor
 * constructor. create() wraps the six providers in a new factory.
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
 * Each get() makes a new CurrentPlanInteractor from six providers. It needs both BabyServiceV6 and
 * PrenatalServiceV4, besides both user-prefs interfaces.
 */
public final class CurrentPlanInteractor_Factory implements Factory<CurrentPlanInteractor> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IUserPrefs> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  /**
   * Typed as BabyServiceV6. Its value goes to newInstance as the fourth argument, right after baby
   * prefs.
   */
  private final Provider<BabyServiceV6> babyServiceV4Provider;

  private final Provider<PrenatalServiceV4> prenatalServiceV4Provider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CurrentPlanInteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IUserPrefs> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<BabyServiceV6> babyServiceV4Provider,
      Provider<PrenatalServiceV4> prenatalServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.babyServiceV4Provider = babyServiceV4Provider;
    this.prenatalServiceV4Provider = prenatalServiceV4Provider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CurrentPlanInteractor get() {
    // Builds a new interactor on every call. If any provider throws, the later providers are not
    // read and no interactor is built.
    return newInstance(userPrefsV2Provider.get(), userPrefsProvider.get(), babyPrefsProvider.get(), babyServiceV4Provider.get(), prenatalServiceV4Provider.get(), ioDispatcherProvider.get());
  }

  public static CurrentPlanInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IUserPrefs> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<BabyServiceV6> babyServiceV4Provider,
      Provider<PrenatalServiceV4> prenatalServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CurrentPlanInteractor_Factory(userPrefsV2Provider, userPrefsProvider, babyPrefsProvider, babyServiceV4Provider, prenatalServiceV4Provider, ioDispatcherProvider);
  }

  /**
   * Takes ready objects in the same six-slot order as get(). A change to the interactor
   * constructor must be copied here, in get(), in create() and in this class's constructor.
   */
  public static CurrentPlanInteractor newInstance(IUserPrefsV2 userPrefsV2, IUserPrefs userPrefs,
      IBabyPrefs babyPrefs, BabyServiceV6 babyServiceV4, PrenatalServiceV4 prenatalServiceV4,
      CoroutineDispatcher ioDispatcher) {
    return new CurrentPlanInteractor(userPrefsV2, userPrefs, babyPrefs, babyServiceV4, prenatalServiceV4, ioDispatcher);
  }
}
