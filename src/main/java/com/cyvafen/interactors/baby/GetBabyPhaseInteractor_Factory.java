/*
 * Builds GetBabyPhaseInteractor objects for Dagger from five providers: two API services, two
 * preference stores and an IO dispatcher. get() resolves each provider in turn and hands the
 * values to newInstance, which calls the constructor. The create method only stores the providers,
 * and nothing is resolved until get() runs.
 */
package com.cyvafen.interactors.baby;

import com.cyvafen.api.BabyServiceV4;
import com.cyvafen.api.PrenatalServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Constructor arguments must keep the order babyService, prenatalService, babyPrefs, userPrefs and
 * dispatcher in the constructor, create and newInstance alike.
 */
public final class GetBabyPhaseInteractor_Factory implements Factory<GetBabyPhaseInteractor> {
  private final Provider<BabyServiceV4> babyServiceV4Provider;

  private final Provider<PrenatalServiceV4> prenatalServiceV4Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetBabyPhaseInteractor_Factory(Provider<BabyServiceV4> babyServiceV4Provider,
      Provider<PrenatalServiceV4> prenatalServiceV4Provider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<IUserPrefsV2> userPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.babyServiceV4Provider = babyServiceV4Provider;
    this.prenatalServiceV4Provider = prenatalServiceV4Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetBabyPhaseInteractor get() {
    // Each call resolves all five providers and constructs a new interactor; no instance is cached
    // here.
    return newInstance(babyServiceV4Provider.get(), prenatalServiceV4Provider.get(), babyPrefsProvider.get(), userPrefsProvider.get(), ioDispatcherProvider.get());
  }

  public static GetBabyPhaseInteractor_Factory create(
      Provider<BabyServiceV4> babyServiceV4Provider,
      Provider<PrenatalServiceV4> prenatalServiceV4Provider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<IUserPrefsV2> userPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetBabyPhaseInteractor_Factory(babyServiceV4Provider, prenatalServiceV4Provider, babyPrefsProvider, userPrefsProvider, ioDispatcherProvider);
  }

  /**
   * Plain constructor pass-through for callers that already hold the dependencies.
   */
  public static GetBabyPhaseInteractor newInstance(BabyServiceV4 babyServiceV4,
      PrenatalServiceV4 prenatalServiceV4, IBabyPrefs babyPrefs, IUserPrefsV2 userPrefs,
      CoroutineDispatcher ioDispatcher) {
    return new GetBabyPhaseInteractor(babyServiceV4, prenatalServiceV4, babyPrefs, userPrefs, ioDispatcher);
  }
}
