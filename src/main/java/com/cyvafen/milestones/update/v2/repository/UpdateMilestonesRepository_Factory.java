/*
 * Supplies UpdateMilestonesRepository objects through Dagger's Factory interface. The constructor
 * keeps two interactor providers. get() asks each provider once and hands the results to
 * newInstance, which calls the repository constructor. create() just wraps the constructor.
 */
package com.cyvafen.milestones.update.v2.repository;

import com.cyvafen.interactors.milestones.GetPendingMilestonesV5Interactor;
import com.cyvafen.interactors.milestones.v2.UpdateMilestoneSkillInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() returns a new UpdateMilestonesRepository. Only the interactor instances may repeat,
 * if their providers return the same ones.
 */
public final class UpdateMilestonesRepository_Factory implements Factory<UpdateMilestonesRepository> {
  private final Provider<UpdateMilestoneSkillInteractor> updateMilestoneSkillInteractorProvider;

  private final Provider<GetPendingMilestonesV5Interactor> getPendingMilestonesV5InteractorProvider;

  public UpdateMilestonesRepository_Factory(
      Provider<UpdateMilestoneSkillInteractor> updateMilestoneSkillInteractorProvider,
      Provider<GetPendingMilestonesV5Interactor> getPendingMilestonesV5InteractorProvider) {
    this.updateMilestoneSkillInteractorProvider = updateMilestoneSkillInteractorProvider;
    this.getPendingMilestonesV5InteractorProvider = getPendingMilestonesV5InteractorProvider;
  }

  @Override
  public UpdateMilestonesRepository get() {
    // The skill-update interactor is fetched before the pending-milestones one; if the first
    // provider throws, the second is never called and no repository is built.
    return newInstance(updateMilestoneSkillInteractorProvider.get(), getPendingMilestonesV5InteractorProvider.get());
  }

  public static UpdateMilestonesRepository_Factory create(
      Provider<UpdateMilestoneSkillInteractor> updateMilestoneSkillInteractorProvider,
      Provider<GetPendingMilestonesV5Interactor> getPendingMilestonesV5InteractorProvider) {
    return new UpdateMilestonesRepository_Factory(updateMilestoneSkillInteractorProvider, getPendingMilestonesV5InteractorProvider);
  }

  public static UpdateMilestonesRepository newInstance(
      UpdateMilestoneSkillInteractor updateMilestoneSkillInteractor,
      GetPendingMilestonesV5Interactor getPendingMilestonesV5Interactor) {
    // newInstance needs no providers, so it can build a repository from interactors obtained
    // elsewhere, taking them in the same order as the constructor.
    return new UpdateMilestonesRepository(updateMilestoneSkillInteractor, getPendingMilestonesV5Interactor);
  }
}
