/*
 * Builds ProgressOverviewInteractor objects from a BabyService provider and an IUserPrefs
 * provider. get() resolves both on each call and passes them to newInstance, which calls the
 * constructor.
 */
package com.cyvafen.interactors.baby;

import com.cyvafen.api.BabyService;
import com.cyvafen.data.IUserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgressOverviewInteractor_Factory implements Factory<ProgressOverviewInteractor> {
  private final Provider<BabyService> babyServiceProvider;

  /**
   * This is typed IUserPrefs, not IUserPrefsV2 as in most factories here, so it needs a binding
   * for that interface.
   */
  private final Provider<IUserPrefs> userPrefsProvider;

  public ProgressOverviewInteractor_Factory(Provider<BabyService> babyServiceProvider,
      Provider<IUserPrefs> userPrefsProvider) {
    this.babyServiceProvider = babyServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public ProgressOverviewInteractor get() {
    return newInstance(babyServiceProvider.get(), userPrefsProvider.get());
  }

  public static ProgressOverviewInteractor_Factory create(
      Provider<BabyService> babyServiceProvider, Provider<IUserPrefs> userPrefsProvider) {
    // Only stores the two providers; neither is resolved until get().
    return new ProgressOverviewInteractor_Factory(babyServiceProvider, userPrefsProvider);
  }

  public static ProgressOverviewInteractor newInstance(BabyService babyService,
      IUserPrefs userPrefs) {
    return new ProgressOverviewInteractor(babyService, userPrefs);
  }
}
