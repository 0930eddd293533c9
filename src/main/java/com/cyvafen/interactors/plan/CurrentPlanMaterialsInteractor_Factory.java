/*
 * Supplies CurrentPlanMaterialsInteractor instances from five providers: IUserPrefsV2, IUserPrefs,
 * baby prefs, BabyService and a coroutine dispatcher. The constructor stores them. Each get()
 * reads every provider once, in that order, and hands the values to newInstance, which calls the
 * interactor constructor. create() is the static route to a new factory.
 */
package com.cyvafen.interactors.plan;

import com.cyvafen.api.BabyService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CurrentPlanMaterialsInteractor_Factory implements Factory<CurrentPlanMaterialsInteractor> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IUserPrefs> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  /**
   * Typed as BabyService, unlike the BabyServiceV6 provider in CurrentPlanInteractor_Factory.
   */
  private final Provider<BabyService> babyServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CurrentPlanMaterialsInteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IUserPrefs> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<BabyService> babyServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.babyServiceProvider = babyServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CurrentPlanMaterialsInteractor get() {
    // Java evaluates these arguments left to right, so the providers are read in field order. If a
    // provider throws, the rest are left unread and no interactor is made.
    return newInstance(userPrefsV2Provider.get(), userPrefsProvider.get(), babyPrefsProvider.get(), babyServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static CurrentPlanMaterialsInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IUserPrefs> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<BabyService> babyServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CurrentPlanMaterialsInteractor_Factory(userPrefsV2Provider, userPrefsProvider, babyPrefsProvider, babyServiceProvider, ioDispatcherProvider);
  }

  /**
   * Builds the interactor from objects the caller already holds, with no provider involved.
   */
  public static CurrentPlanMaterialsInteractor newInstance(IUserPrefsV2 userPrefsV2,
      IUserPrefs userPrefs, IBabyPrefs babyPrefs, BabyService babyService,
      CoroutineDispatcher ioDispatcher) {
    return new CurrentPlanMaterialsInteractor(userPrefsV2, userPrefs, babyPrefs, babyService, ioDispatcher);
  }
}
