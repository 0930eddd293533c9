/*
 * Creates GetPrenatalCollectionDetailInteractor from user prefs, the prenatal v4 service and an IO
 * coroutine dispatcher. Unlike most catalog factories here, it takes no baby prefs. The
 * constructor and create store the three providers, and get() resolves them in that order before
 * newInstance calls the interactor constructor.
 */
package com.cyvafen.interactors.catalog;

import com.cyvafen.api.PrenatalServiceV4;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetPrenatalCollectionDetailInteractor_Factory implements Factory<GetPrenatalCollectionDetailInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<PrenatalServiceV4> prenatalServiceV4Provider;

  /**
   * Supplies the dispatcher passed through as the interactor's IO dispatcher. A different provider
   * here changes which dispatcher the interactor receives, while this factory stays the same.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetPrenatalCollectionDetailInteractor_Factory(
      Provider<IUserPrefsV2> userPrefsProvider,
      Provider<PrenatalServiceV4> prenatalServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.prenatalServiceV4Provider = prenatalServiceV4Provider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetPrenatalCollectionDetailInteractor get() {
    // All three providers are resolved freshly on each call, so each returned interactor gets
    // whatever objects the providers yield at that time.
    return newInstance(userPrefsProvider.get(), prenatalServiceV4Provider.get(), ioDispatcherProvider.get());
  }

  public static GetPrenatalCollectionDetailInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsProvider,
      Provider<PrenatalServiceV4> prenatalServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetPrenatalCollectionDetailInteractor_Factory(userPrefsProvider, prenatalServiceV4Provider, ioDispatcherProvider);
  }

  /**
   * This is the one place where the constructor is invoked; get() reaches it only through this
   * method.
   */
  public static GetPrenatalCollectionDetailInteractor newInstance(IUserPrefsV2 userPrefs,
      PrenatalServiceV4 prenatalServiceV4, CoroutineDispatcher ioDispatcher) {
    return new GetPrenatalCollectionDetailInteractor(userPrefs, prenatalServiceV4, ioDispatcher);
  }
}
