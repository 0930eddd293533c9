/*
 * Dagger factory for ActiveSectionChangesEventBus; because the bus has no dependencies, one shared
 * factory serves every caller, yet each get still builds a new bus.
 */
package com.cyvafen.appkinedu.ui.main;

import dagger.internal.Factory;

public final class ActiveSectionChangesEventBus_Factory implements Factory<ActiveSectionChangesEventBus> {
  @Override
  public ActiveSectionChangesEventBus get() {
    return newInstance();
  }

  public static ActiveSectionChangesEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActiveSectionChangesEventBus newInstance() {
    return new ActiveSectionChangesEventBus();
  }

  // Lazily holds the shared factory instance.
  private static final class InstanceHolder {
    /**
     * The instance is created when InstanceHolder is first touched by create, under the JVM's
     * thread-safe class initialisation.
     */
    private static final ActiveSectionChangesEventBus_Factory INSTANCE = new ActiveSectionChangesEventBus_Factory();
  }
}
