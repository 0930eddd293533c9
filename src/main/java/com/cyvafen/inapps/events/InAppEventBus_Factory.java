/*
 * One shared factory whose get builds a new InAppEventBus on every call.
 */
package com.cyvafen.inapps.events;

import dagger.internal.Factory;

public final class InAppEventBus_Factory implements Factory<InAppEventBus> {
  @Override
  public InAppEventBus get() {
    return newInstance();
  }

  public static InAppEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InAppEventBus newInstance() {
    return new InAppEventBus();
  }

  /**
   * Loaded only on the first create call, so INSTANCE is built lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final InAppEventBus_Factory INSTANCE = new InAppEventBus_Factory();
  }
}
