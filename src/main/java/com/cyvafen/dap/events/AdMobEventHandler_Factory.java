/*
 * Dagger factory where get() and newInstance() each build a new AdMobEventHandler, while create()
 * always returns one shared factory.
 */
package com.cyvafen.dap.events;

import dagger.internal.Factory;

public final class AdMobEventHandler_Factory implements Factory<AdMobEventHandler> {
  @Override
  public AdMobEventHandler get() {
    return newInstance();
  }

  public static AdMobEventHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdMobEventHandler newInstance() {
    return new AdMobEventHandler();
  }

  /**
   * The JVM initializes this holder class once, on the first create() call, which creates INSTANCE
   * lazily and without locks.
   */
  private static final class InstanceHolder {
    private static final AdMobEventHandler_Factory INSTANCE = new AdMobEventHandler_Factory();
  }
}
