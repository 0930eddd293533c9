/*
 * Supplies MasterSkillEventBus objects to Dagger. create() returns one shared factory, built
 * lazily by the holder class, while get() and newInstance() build a new bus on every call.
 */
package com.cyvafen.answerskillmilestones;

import dagger.internal.Factory;

public final class MasterSkillEventBus_Factory implements Factory<MasterSkillEventBus> {
  @Override
  public MasterSkillEventBus get() {
    return newInstance();
  }

  public static MasterSkillEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MasterSkillEventBus newInstance() {
    return new MasterSkillEventBus();
  }

  private static final class InstanceHolder {
    private static final MasterSkillEventBus_Factory INSTANCE = new MasterSkillEventBus_Factory();
  }
}
