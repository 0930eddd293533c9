/*
 * Builds GetBabyPhaseToyInteractor objects for Dagger from four providers: the baby API service,
 * two preference stores and an IO dispatcher. get() resolves them and passes the values to
 * newInstance, which calls the constructor. create only stores the providers for later resolution.
 */
package com.cyvafen.interactors.baby;

import com.cyvafen.api.BabyServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetBabyPhaseToyInteractor_Factory implements Factory<GetBabyPhaseToyInteractor> {
  private final Provider<BabyServiceV4> babyServiceV4Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetBabyPhaseToyInteractor_Factory(Provider<BabyServiceV4> babyServiceV4Provider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<IUserPrefsV2> userPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.babyServiceV4Provider = babyServiceV4Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetBabyPhaseToyInteractor get() {
    // Every call resolves the providers afresh and constructs a new interactor, so the factory
    // holds no instance of its own.
    return newInstance(babyServiceV4Provider.get(), babyPrefsProvider.get(), userPrefsProvider.get(), ioDispatcherProvider.get());
  }

  public static GetBabyPhaseToyInteractor_Factory create(
      Provider<BabyServiceV4> babyServiceV4Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<IUserPrefsV2> userPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetBabyPhaseToyInteractor_Factory(babyServiceV4Provider, babyPrefsProvider, userPrefsProvider, ioDispatcherProvider);
  }

  /**
   * Argument order must match the interactor's constructor; the parameters have distinct types, so
   * a mismatch fails to compile.
   */
  public static GetBabyPhaseToyInteractor newInstance(BabyServiceV4 babyServiceV4,
      IBabyPrefs babyPrefs, IUserPrefsV2 userPrefs, CoroutineDispatcher ioDispatcher) {
    return new GetBabyPhaseToyInteractor(babyServiceV4, babyPrefs, userPrefs, ioDispatcher);
  }
}
