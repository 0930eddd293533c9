/*
 * Supplies ProgressOverviewOverTimeInteractor objects from BabyService, IUserPrefs and baby prefs
 * providers. get() resolves all three on every call and hands them to newInstance, which calls the
 * constructor. The factory keeps only the providers.
 */
package com.cyvafen.interactors.baby;

import com.cyvafen.api.BabyService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgressOverviewOverTimeInteractor_Factory implements Factory<ProgressOverviewOverTimeInteractor> {
  private final Provider<BabyService> babyServiceProvider;

  /**
   * This uses IUserPrefs, the same type as ProgressOverviewInteractor_Factory, rather than
   * IUserPrefsV2.
   */
  private final Provider<IUserPrefs> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  public ProgressOverviewOverTimeInteractor_Factory(Provider<BabyService> babyServiceProvider,
      Provider<IUserPrefs> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider) {
    this.babyServiceProvider = babyServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
  }

  @Override
  public ProgressOverviewOverTimeInteractor get() {
    // Argument order is baby service, user prefs, baby prefs, matching newInstance. Each call
    // yields a new interactor.
    return newInstance(babyServiceProvider.get(), userPrefsProvider.get(), babyPrefsProvider.get());
  }

  public static ProgressOverviewOverTimeInteractor_Factory create(
      Provider<BabyService> babyServiceProvider, Provider<IUserPrefs> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider) {
    return new ProgressOverviewOverTimeInteractor_Factory(babyServiceProvider, userPrefsProvider, babyPrefsProvider);
  }

  /**
   * Builds an interactor from ready dependencies without any provider.
   */
  public static ProgressOverviewOverTimeInteractor newInstance(BabyService babyService,
      IUserPrefs userPrefs, IBabyPrefs babyPrefs) {
    return new ProgressOverviewOverTimeInteractor(babyService, userPrefs, babyPrefs);
  }
}
