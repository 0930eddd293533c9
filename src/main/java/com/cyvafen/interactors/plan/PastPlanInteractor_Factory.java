/*
 * Produces PastPlanInteractor objects for Dagger from five providers: two user prefs interfaces,
 * the baby prefs, the baby service and a coroutine dispatcher. create() or the constructor stores
 * the providers. Each get() resolves all five and forwards them through newInstance() to the
 * interactor constructor, returning a new object every time.
 */
package com.cyvafen.interactors.plan;

import com.cyvafen.api.BabyServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PastPlanInteractor_Factory implements Factory<PastPlanInteractor> {
  /**
   * IUserPrefsV2 and IUserPrefs are distinct types, so each has its own provider and its own
   * constructor argument.
   */
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IUserPrefs> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<BabyServiceV4> babyServiceV4Provider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public PastPlanInteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IUserPrefs> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<BabyServiceV4> babyServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.babyServiceV4Provider = babyServiceV4Provider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PastPlanInteractor get() {
    // Provider lookups run left to right. A provider that throws stops the call before the
    // interactor exists.
    return newInstance(userPrefsV2Provider.get(), userPrefsProvider.get(), babyPrefsProvider.get(), babyServiceV4Provider.get(), ioDispatcherProvider.get());
  }

  public static PastPlanInteractor_Factory create(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IUserPrefs> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<BabyServiceV4> babyServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PastPlanInteractor_Factory(userPrefsV2Provider, userPrefsProvider, babyPrefsProvider, babyServiceV4Provider, ioDispatcherProvider);
  }

  /**
   * Parameter order mirrors the PastPlanInteractor constructor, which receives the values
   * unchanged.
   */
  public static PastPlanInteractor newInstance(IUserPrefsV2 userPrefsV2, IUserPrefs userPrefs,
      IBabyPrefs babyPrefs, BabyServiceV4 babyServiceV4, CoroutineDispatcher ioDispatcher) {
    return new PastPlanInteractor(userPrefsV2, userPrefs, babyPrefs, babyServiceV4, ioDispatcher);
  }
}
