/*
 * Supplies MilestonesRepository instances to Dagger from two interactor providers, one that saves
 * a prenatal milestone and one that reads milestones. get() fetches a value from each provider and
 * hands both to newInstance, which calls the repository constructor. create wraps the public
 * constructor.
 */
package com.cyvafen.progress.prenatal.repository;

import com.cyvafen.interactors.baby.GetPrenatalMilestonesInteractor;
import com.cyvafen.interactors.baby.SavePrenatalMilestoneInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MilestonesRepository_Factory implements Factory<MilestonesRepository> {
  private final Provider<SavePrenatalMilestoneInteractor> savePrenatalMilestoneInteractorProvider;

  private final Provider<GetPrenatalMilestonesInteractor> getPrenatalMilestonesInteractorProvider;

  public MilestonesRepository_Factory(
      Provider<SavePrenatalMilestoneInteractor> savePrenatalMilestoneInteractorProvider,
      Provider<GetPrenatalMilestonesInteractor> getPrenatalMilestonesInteractorProvider) {
    this.savePrenatalMilestoneInteractorProvider = savePrenatalMilestoneInteractorProvider;
    this.getPrenatalMilestonesInteractorProvider = getPrenatalMilestonesInteractorProvider;
  }

  @Override
  public MilestonesRepository get() {
    // Nothing is stored between calls, so each call yields a new repository built from whatever
    // the two providers return at that moment.
    return newInstance(savePrenatalMilestoneInteractorProvider.get(), getPrenatalMilestonesInteractorProvider.get());
  }

  public static MilestonesRepository_Factory create(
      Provider<SavePrenatalMilestoneInteractor> savePrenatalMilestoneInteractorProvider,
      Provider<GetPrenatalMilestonesInteractor> getPrenatalMilestonesInteractorProvider) {
    return new MilestonesRepository_Factory(savePrenatalMilestoneInteractorProvider, getPrenatalMilestonesInteractorProvider);
  }

  /**
   * The save interactor comes first and the get interactor second; keep this order in step with
   * the repository constructor.
   */
  public static MilestonesRepository newInstance(
      SavePrenatalMilestoneInteractor savePrenatalMilestoneInteractor,
      GetPrenatalMilestonesInteractor getPrenatalMilestonesInteractor) {
    return new MilestonesRepository(savePrenatalMilestoneInteractor, getPrenatalMilestonesInteractor);
  }
}
