/*
 * Produces RateEventBus objects for Dagger. Each get() builds a fresh bus through newInstance(),
 * and create() returns one reused factory.
 */
package com.cyvafen.utilitiesandroid.eventbus;

import dagger.internal.Factory;

public final class RateEventBus_Factory implements Factory<RateEventBus> {
  @Override
  public RateEventBus get() {
    return newInstance();
  }

  public static RateEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RateEventBus newInstance() {
    return new RateEventBus();
  }

  private static final class InstanceHolder {
    private static final RateEventBus_Factory INSTANCE = new RateEventBus_Factory();
  }
}
