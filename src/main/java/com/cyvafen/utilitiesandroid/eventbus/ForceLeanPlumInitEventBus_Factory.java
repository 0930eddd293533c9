/*
 * Dagger factory for the dependency-free event bus: create returns one shared factory, and get
 * builds a new bus on each call.
 */
package com.cyvafen.utilitiesandroid.eventbus;

import dagger.internal.Factory;

public final class ForceLeanPlumInitEventBus_Factory implements Factory<ForceLeanPlumInitEventBus> {
  @Override
  public ForceLeanPlumInitEventBus get() {
    return newInstance();
  }

  public static ForceLeanPlumInitEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ForceLeanPlumInitEventBus newInstance() {
    return new ForceLeanPlumInitEventBus();
  }

  /**
   * INSTANCE is created only when create first reads it, during this holder's class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final ForceLeanPlumInitEventBus_Factory INSTANCE = new ForceLeanPlumInitEventBus_Factory();
  }
}
