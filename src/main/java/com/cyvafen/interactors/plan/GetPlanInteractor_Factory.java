/*
 * Supplies GetPlanInteractor to dependency injection. The four Providers are stored at
 * construction and left unresolved. Each get() asks every provider for a value and hands the four
 * values to newInstance, which calls the constructor. create builds the factory from providers,
 * while newInstance lets code that already holds the values build the interactor directly.
 */
package com.cyvafen.interactors.plan;

import com.cyvafen.api.BabyServiceV6;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Each get() makes a new GetPlanInteractor, which TapRepository uses for a born baby's plan of
 * the day.
 */
public final class GetPlanInteractor_Factory implements Factory<GetPlanInteractor> {
  private final Provider<BabyServiceV6> babyServiceV5Provider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetPlanInteractor_Factory(Provider<BabyServiceV6> babyServiceV5Provider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Only references are stored here; no provider is asked for a value until get().
    this.babyServiceV5Provider = babyServiceV5Provider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetPlanInteractor get() {
    // Arguments go in constructor order: service, user prefs, baby prefs, dispatcher. Whether
    // repeated calls share those objects depends on how each provider is bound.
    return newInstance(babyServiceV5Provider.get(), userPrefsV2Provider.get(), babyPrefsProvider.get(), ioDispatcherProvider.get());
  }

  public static GetPlanInteractor_Factory create(Provider<BabyServiceV6> babyServiceV5Provider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetPlanInteractor_Factory(babyServiceV5Provider, userPrefsV2Provider, babyPrefsProvider, ioDispatcherProvider);
  }

  public static GetPlanInteractor newInstance(BabyServiceV6 babyServiceV5, IUserPrefsV2 userPrefsV2,
      IBabyPrefs babyPrefs, CoroutineDispatcher ioDispatcher) {
    return new GetPlanInteractor(babyServiceV5, userPrefsV2, babyPrefs, ioDispatcher);
  }
}
