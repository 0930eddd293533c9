/*
 * Produces GetInTapInDapBannersInteractor objects on demand from five providers: BabyServiceV4,
 * PrenatalServiceV4, user prefs, baby prefs and an IO dispatcher. The constructor and create()
 * only hold on to the providers. get() resolves all five and forwards them to newInstance, which
 * builds the interactor. Because lookup happens on every call, one factory can hand out many
 * interactors without keeping any of their dependencies itself.
 */
package com.cyvafen.interactors.tap;

import com.cyvafen.api.BabyServiceV4;
import com.cyvafen.api.PrenatalServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetInTapInDapBannersInteractor_Factory implements Factory<GetInTapInDapBannersInteractor> {
  /**
   * No provider is checked for null here; a null one only fails, with a NullPointerException, when
   * get() calls it.
   */
  private final Provider<BabyServiceV4> babyServiceV4Provider;

  private final Provider<PrenatalServiceV4> prenatalServiceV4Provider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetInTapInDapBannersInteractor_Factory(Provider<BabyServiceV4> babyServiceV4Provider,
      Provider<PrenatalServiceV4> prenatalServiceV4Provider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.babyServiceV4Provider = babyServiceV4Provider;
    this.prenatalServiceV4Provider = prenatalServiceV4Provider;
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetInTapInDapBannersInteractor get() {
    // The five values are passed in the same order the interactor constructor declares them, with
    // the two services ahead of the prefs and the dispatcher last.
    return newInstance(babyServiceV4Provider.get(), prenatalServiceV4Provider.get(), userPrefsProvider.get(), babyPrefsProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same five providers in the same order.
   */
  public static GetInTapInDapBannersInteractor_Factory create(
      Provider<BabyServiceV4> babyServiceV4Provider,
      Provider<PrenatalServiceV4> prenatalServiceV4Provider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetInTapInDapBannersInteractor_Factory(babyServiceV4Provider, prenatalServiceV4Provider, userPrefsProvider, babyPrefsProvider, ioDispatcherProvider);
  }

  /**
   * Skips provider lookup, so the caller is responsible for supplying all five resolved
   * dependencies.
   */
  public static GetInTapInDapBannersInteractor newInstance(BabyServiceV4 babyServiceV4,
      PrenatalServiceV4 prenatalServiceV4, IUserPrefsV2 userPrefs, IBabyPrefs babyPrefs,
      CoroutineDispatcher ioDispatcher) {
    return new GetInTapInDapBannersInteractor(babyServiceV4, prenatalServiceV4, userPrefs, babyPrefs, ioDispatcher);
  }
}
