/*
 * Supplies RefreshPlansEventBus objects to Dagger. The factory holds no state, so create() returns
 * one shared instance, while get() builds a new bus on every call through newInstance().
 */
package com.cyvafen.utilitiesandroid.eventbus;

import dagger.internal.Factory;

public final class RefreshPlansEventBus_Factory implements Factory<RefreshPlansEventBus> {
  @Override
  public RefreshPlansEventBus get() {
    return newInstance();
  }

  public static RefreshPlansEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RefreshPlansEventBus newInstance() {
    return new RefreshPlansEventBus();
  }

  private static final class InstanceHolder {
    private static final RefreshPlansEventBus_Factory INSTANCE = new RefreshPlansEventBus_Factory();
  }
}
