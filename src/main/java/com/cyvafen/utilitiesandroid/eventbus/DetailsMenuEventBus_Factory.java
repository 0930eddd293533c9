/*
 * Supplies DetailsMenuEventBus instances for Dagger. create() returns a single shared factory, and
 * both get() and newInstance() build a new bus on each call.
 */
package com.cyvafen.utilitiesandroid.eventbus;

import dagger.internal.Factory;

public final class DetailsMenuEventBus_Factory implements Factory<DetailsMenuEventBus> {
  @Override
  public DetailsMenuEventBus get() {
    return newInstance();
  }

  public static DetailsMenuEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Keeps deprecation warnings raised by the DetailsMenuEventBus constructor call from being
   * reported here.
   */
  @SuppressWarnings("deprecation")
  public static DetailsMenuEventBus newInstance() {
    return new DetailsMenuEventBus();
  }

  private static final class InstanceHolder {
    private static final DetailsMenuEventBus_Factory INSTANCE = new DetailsMenuEventBus_Factory();
  }
}
