/*
 * Creates NpsEventBus objects for Dagger. newInstance() calls the no-argument constructor, get()
 * forwards to it, and create() returns one shared factory.
 */
package com.cyvafen.utilitiesandroid.eventbus;

import dagger.internal.Factory;

public final class NpsEventBus_Factory implements Factory<NpsEventBus> {
  @Override
  public NpsEventBus get() {
    return newInstance();
  }

  public static NpsEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NpsEventBus newInstance() {
    return new NpsEventBus();
  }

  private static final class InstanceHolder {
    private static final NpsEventBus_Factory INSTANCE = new NpsEventBus_Factory();
  }
}
