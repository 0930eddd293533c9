/*
 * Dagger factory whose get() constructs a new BabyUpdatedEventBus each call; create() hands back a
 * single shared factory object.
 */
package com.cyvafen.menu.home.event;

import dagger.internal.Factory;

public final class BabyUpdatedEventBus_Factory implements Factory<BabyUpdatedEventBus> {
  @Override
  public BabyUpdatedEventBus get() {
    return newInstance();
  }

  public static BabyUpdatedEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BabyUpdatedEventBus newInstance() {
    return new BabyUpdatedEventBus();
  }

  private static final class InstanceHolder {
    /**
     * Created on the first create() call through class initialization of InstanceHolder, not when
     * the outer class loads.
     */
    private static final BabyUpdatedEventBus_Factory INSTANCE = new BabyUpdatedEventBus_Factory();
  }
}
