/*
 * Provides OpenPPEventBus objects. get() and newInstance() each build a new bus, while create()
 * returns the factory held by the nested holder class.
 */
package com.cyvafen.utilitiesandroid.eventbus;

import dagger.internal.Factory;

public final class OpenPPEventBus_Factory implements Factory<OpenPPEventBus> {
  @Override
  public OpenPPEventBus get() {
    return newInstance();
  }

  public static OpenPPEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OpenPPEventBus newInstance() {
    return new OpenPPEventBus();
  }

  /**
   * JVM class initialization builds INSTANCE once, on first access, even if several threads call
   * create() at the same time.
   */
  private static final class InstanceHolder {
    private static final OpenPPEventBus_Factory INSTANCE = new OpenPPEventBus_Factory();
  }
}
