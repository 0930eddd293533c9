/*
 * Produces LoadPendingMilestonesInteractor objects from three providers: user preferences, baby
 * preferences and the milestone service. get() resolves each provider once per call, in
 * declaration order, and forwards the values through newInstance to the interactor constructor.
 * The static create method is equivalent to calling the constructor, and newInstance is the single
 * place where the constructor's argument order is fixed.
 */
package com.cyvafen.interactors.milestones;

import com.cyvafen.api.MilestoneService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadPendingMilestonesInteractor_Factory implements Factory<LoadPendingMilestonesInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<MilestoneService> milestoneServiceProvider;

  public LoadPendingMilestonesInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<MilestoneService> milestoneServiceProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.milestoneServiceProvider = milestoneServiceProvider;
  }

  @Override
  public LoadPendingMilestonesInteractor get() {
    // Each call yields a new interactor. If a provider throws, no interactor is built and the
    // exception reaches the caller.
    return newInstance(userPrefsProvider.get(), babyPrefsProvider.get(), milestoneServiceProvider.get());
  }

  public static LoadPendingMilestonesInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<MilestoneService> milestoneServiceProvider) {
    return new LoadPendingMilestonesInteractor_Factory(userPrefsProvider, babyPrefsProvider, milestoneServiceProvider);
  }

  /**
   * Matches the interactor constructor's parameter order (user prefs, baby prefs, service), so any
   * reordering there must be mirrored here and in get().
   */
  public static LoadPendingMilestonesInteractor newInstance(IUserPrefsV2 userPrefs,
      IBabyPrefs babyPrefs, MilestoneService milestoneService) {
    return new LoadPendingMilestonesInteractor(userPrefs, babyPrefs, milestoneService);
  }
}
