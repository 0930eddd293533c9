/*
 * Builds BabyTrackerRepositoryImpl objects from four injected pieces: a BabyTrackerServiceV4, user
 * preferences, baby preferences and a CoroutineDispatcher. The providers are stored at
 * construction and read only inside get(). get() resolves them in order and hands the values to
 * newInstance. Each get() therefore yields a new repository wired with whatever the providers
 * return at that moment; the factory caches nothing.
 */
package com.cyvafen.babytracker;

import com.cyvafen.api.BabyTrackerServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BabyTrackerRepositoryImpl_Factory implements Factory<BabyTrackerRepositoryImpl> {
  private final Provider<BabyTrackerServiceV4> babyTrackServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsV2Provider;

  /**
   * The factory passes this dispatcher through unchanged, so which dispatcher the repository
   * receives is decided entirely by what is bound to this provider.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public BabyTrackerRepositoryImpl_Factory(
      Provider<BabyTrackerServiceV4> babyTrackServiceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsV2Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.babyTrackServiceProvider = babyTrackServiceProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsV2Provider = babyPrefsV2Provider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public BabyTrackerRepositoryImpl get() {
    // Resolves all four providers on every call; an exception from any of them propagates and no
    // repository is created.
    return newInstance(babyTrackServiceProvider.get(), userPrefsV2Provider.get(), babyPrefsV2Provider.get(), ioDispatcherProvider.get());
  }

  public static BabyTrackerRepositoryImpl_Factory create(
      Provider<BabyTrackerServiceV4> babyTrackServiceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsV2Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new BabyTrackerRepositoryImpl_Factory(babyTrackServiceProvider, userPrefsV2Provider, babyPrefsV2Provider, ioDispatcherProvider);
  }

  public static BabyTrackerRepositoryImpl newInstance(BabyTrackerServiceV4 babyTrackService,
      IUserPrefsV2 userPrefsV2, IBabyPrefs babyPrefsV2, CoroutineDispatcher ioDispatcher) {
    return new BabyTrackerRepositoryImpl(babyTrackService, userPrefsV2, babyPrefsV2, ioDispatcher);
  }
}
