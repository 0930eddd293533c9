/*
 * Builds SavePrenatalMilestoneInteractor objects from user prefs (V2), baby prefs,
 * PrenatalServiceV4 and coroutine dispatcher providers. get() resolves the four once per call, in
 * that order, and passes them to newInstance, which runs the constructor. Its dependencies and
 * their order match GetPrenatalMilestonesInteractor_Factory exactly. The factory keeps only the
 * providers, so every call returns a new interactor.
 */
package com.cyvafen.interactors.baby;

import com.cyvafen.api.PrenatalServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SavePrenatalMilestoneInteractor_Factory implements Factory<SavePrenatalMilestoneInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<PrenatalServiceV4> prenatalServiceV4Provider;

  /**
   * The dispatcher is passed through as bound; this factory does not choose or change it.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SavePrenatalMilestoneInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<PrenatalServiceV4> prenatalServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.prenatalServiceV4Provider = prenatalServiceV4Provider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SavePrenatalMilestoneInteractor get() {
    // Providers are asked left to right. If one throws, the later ones are skipped and no
    // interactor is returned.
    return newInstance(userPrefsProvider.get(), babyPrefsProvider.get(), prenatalServiceV4Provider.get(), ioDispatcherProvider.get());
  }

  public static SavePrenatalMilestoneInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<PrenatalServiceV4> prenatalServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SavePrenatalMilestoneInteractor_Factory(userPrefsProvider, babyPrefsProvider, prenatalServiceV4Provider, ioDispatcherProvider);
  }

  public static SavePrenatalMilestoneInteractor newInstance(IUserPrefsV2 userPrefs,
      IBabyPrefs babyPrefs, PrenatalServiceV4 prenatalService, CoroutineDispatcher ioDispatcher) {
    return new SavePrenatalMilestoneInteractor(userPrefs, babyPrefs, prenatalService, ioDispatcher);
  }
}
