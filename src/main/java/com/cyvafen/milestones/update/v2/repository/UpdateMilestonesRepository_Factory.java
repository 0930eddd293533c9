package com.cyvafen.milestones.update.v2.repository;

import com.cyvafen.interactors.milestones.v2.UpdateMilestoneSkill;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() returns a new UpdateMilestonesRepository. Only the UpdateMilestoneSkill instance may
 * repeat, if its provider returns the same one.
 */
public final class UpdateMilestonesRepository_Factory implements Factory<UpdateMilestonesRepository> {
  private final Provider<UpdateMilestoneSkill> updateMilestoneSkillProvider;

  public UpdateMilestonesRepository_Factory(
      Provider<UpdateMilestoneSkill> updateMilestoneSkillProvider) {
    this.updateMilestoneSkillProvider = updateMilestoneSkillProvider;
  }

  @Override
  public UpdateMilestonesRepository get() {
    return newInstance(updateMilestoneSkillProvider.get());
  }

  public static UpdateMilestonesRepository_Factory create(
      Provider<UpdateMilestoneSkill> updateMilestoneSkillProvider) {
    return new UpdateMilestonesRepository_Factory(updateMilestoneSkillProvider);
  }

  public static UpdateMilestonesRepository newInstance(UpdateMilestoneSkill updateMilestoneSkill) {
    return new UpdateMilestonesRepository(updateMilestoneSkill);
  }
}
