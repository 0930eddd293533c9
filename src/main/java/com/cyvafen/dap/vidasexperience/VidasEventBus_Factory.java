/*
 * Dagger factory for VidasEventBus, which has no dependencies. create always returns the one
 * shared factory from the lazily loaded holder class, and each get builds a new bus through
 * newInstance.
 */
package com.cyvafen.dap.vidasexperience;

import dagger.internal.Factory;

public final class VidasEventBus_Factory implements Factory<VidasEventBus> {

  @Override
  public VidasEventBus get() {
    return newInstance();
  }

  public static VidasEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VidasEventBus newInstance() {
    return new VidasEventBus();
  }

  private static final class InstanceHolder {
    private static final VidasEventBus_Factory INSTANCE = new VidasEventBus_Factory();
  }
}
