/*
 * Supplies GetPrenatalCollectionsInteractor objects from user prefs (V2), PrenatalServiceV4 and
 * coroutine dispatcher providers. Each get() resolves the three providers in that order and hands
 * them to newInstance, which runs the constructor. The factory caches neither the dependencies nor
 * the interactor.
 */
package com.cyvafen.interactors.baby;

import com.cyvafen.api.PrenatalServiceV4;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetPrenatalCollectionsInteractor_Factory implements Factory<GetPrenatalCollectionsInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<PrenatalServiceV4> prenatalServiceV4Provider;

  /**
   * The dispatcher is taken from its provider at each get(), so the interactor uses whatever
   * dispatcher that binding yields at the time.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetPrenatalCollectionsInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<PrenatalServiceV4> prenatalServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.prenatalServiceV4Provider = prenatalServiceV4Provider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetPrenatalCollectionsInteractor get() {
    return newInstance(userPrefsProvider.get(), prenatalServiceV4Provider.get(), ioDispatcherProvider.get());
  }

  public static GetPrenatalCollectionsInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsProvider,
      Provider<PrenatalServiceV4> prenatalServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetPrenatalCollectionsInteractor_Factory(userPrefsProvider, prenatalServiceV4Provider, ioDispatcherProvider);
  }

  /**
   * User prefs lead here, while CreatePrenatalBabyInteractor_Factory puts the prenatal service
   * first. The argument types differ, so a swap would not compile.
   */
  public static GetPrenatalCollectionsInteractor newInstance(IUserPrefsV2 userPrefs,
      PrenatalServiceV4 prenatalService, CoroutineDispatcher ioDispatcher) {
    return new GetPrenatalCollectionsInteractor(userPrefs, prenatalService, ioDispatcher);
  }
}
