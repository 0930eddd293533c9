/*
 * Supplies SkillUpdateBus objects to Dagger, with get() delegating to newInstance() for a new bus
 * on each call.
 */
package com.cyvafen.utilitiesandroid.eventbus;

import dagger.internal.Factory;

public final class SkillUpdateBus_Factory implements Factory<SkillUpdateBus> {
  @Override
  public SkillUpdateBus get() {
    return newInstance();
  }

  public static SkillUpdateBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SkillUpdateBus newInstance() {
    return new SkillUpdateBus();
  }

  /**
   * Class initialization builds INSTANCE only once, on first use, even when several threads call
   * create() together.
   */
  private static final class InstanceHolder {
    private static final SkillUpdateBus_Factory INSTANCE = new SkillUpdateBus_Factory();
  }
}
