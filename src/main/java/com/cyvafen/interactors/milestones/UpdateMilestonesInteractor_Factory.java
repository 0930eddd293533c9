/*
 * Creates UpdateMilestonesInteractor from user preferences, baby preferences and the milestone
 * service, each held behind a provider. The factory keeps no other state. get resolves the three
 * providers and passes them by position to newInstance, which invokes the interactor's
 * constructor.
 */
package com.cyvafen.interactors.milestones;

import com.cyvafen.api.MilestoneService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateMilestonesInteractor_Factory implements Factory<UpdateMilestonesInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<MilestoneService> milestoneServiceProvider;

  public UpdateMilestonesInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<MilestoneService> milestoneServiceProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.milestoneServiceProvider = milestoneServiceProvider;
  }

  @Override
  public UpdateMilestonesInteractor get() {
    // Resolution happens per call, so each interactor gets the dependency instances the providers
    // return when get runs.
    return newInstance(userPrefsProvider.get(), babyPrefsProvider.get(), milestoneServiceProvider.get());
  }

  public static UpdateMilestonesInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<MilestoneService> milestoneServiceProvider) {
    return new UpdateMilestonesInteractor_Factory(userPrefsProvider, babyPrefsProvider, milestoneServiceProvider);
  }

  /**
   * Parameter order (user prefs, baby prefs, service) matches both the constructor and the get
   * call above.
   */
  public static UpdateMilestonesInteractor newInstance(IUserPrefsV2 userPrefsV2,
      IBabyPrefs iBabyPrefs, MilestoneService milestoneService) {
    return new UpdateMilestonesInteractor(userPrefsV2, iBabyPrefs, milestoneService);
  }
}
