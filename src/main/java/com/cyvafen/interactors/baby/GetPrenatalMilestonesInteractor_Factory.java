/*
 * Builds GetPrenatalMilestonesInteractor objects from four providers: user prefs (V2), baby prefs,
 * PrenatalServiceV4 and a coroutine dispatcher. get() resolves each of them once per call, in that
 * order, and passes the results to newInstance, which calls the constructor. The factory stores
 * only the providers, so every call returns a new interactor.
 */
package com.cyvafen.interactors.baby;

import com.cyvafen.api.PrenatalServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetPrenatalMilestonesInteractor_Factory implements Factory<GetPrenatalMilestonesInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  /**
   * Baby prefs are needed here but not in GetPrenatalCollectionsInteractor_Factory, which
   * otherwise takes the same dependencies.
   */
  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<PrenatalServiceV4> prenatalServiceV4Provider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetPrenatalMilestonesInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<PrenatalServiceV4> prenatalServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.prenatalServiceV4Provider = prenatalServiceV4Provider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetPrenatalMilestonesInteractor get() {
    // If any provider throws, the later ones are not asked and no interactor is built.
    return newInstance(userPrefsProvider.get(), babyPrefsProvider.get(), prenatalServiceV4Provider.get(), ioDispatcherProvider.get());
  }

  public static GetPrenatalMilestonesInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<PrenatalServiceV4> prenatalServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetPrenatalMilestonesInteractor_Factory(userPrefsProvider, babyPrefsProvider, prenatalServiceV4Provider, ioDispatcherProvider);
  }

  /**
   * Takes the four dependencies directly, in the same order as get().
   */
  public static GetPrenatalMilestonesInteractor newInstance(IUserPrefsV2 userPrefs,
      IBabyPrefs babyPrefs, PrenatalServiceV4 prenatalService, CoroutineDispatcher ioDispatcher) {
    return new GetPrenatalMilestonesInteractor(userPrefs, babyPrefs, prenatalService, ioDispatcher);
  }
}
