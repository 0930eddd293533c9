/*
 * Supplies SkillMilestonesEventBus objects to Dagger. create() returns one shared factory, built
 * lazily by the holder class, while get() and newInstance() build a new bus on each call.
 */
package com.cyvafen.answerskillmilestones;

import dagger.internal.Factory;

public final class SkillMilestonesEventBus_Factory implements Factory<SkillMilestonesEventBus> {
  @Override
  public SkillMilestonesEventBus get() {
    return newInstance();
  }

  public static SkillMilestonesEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SkillMilestonesEventBus newInstance() {
    return new SkillMilestonesEventBus();
  }

  private static final class InstanceHolder {
    private static final SkillMilestonesEventBus_Factory INSTANCE = new SkillMilestonesEventBus_Factory();
  }
}
