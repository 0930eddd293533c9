/*
 * Supplies ActivityCompletedBus instances for Dagger. get() delegates to newInstance(), which
 * constructs a new bus on every call, and create() always hands back the same stateless factory.
 */
package com.cyvafen.utilitiesandroid.eventbus;

import dagger.internal.Factory;

public final class ActivityCompletedBus_Factory implements Factory<ActivityCompletedBus> {
  @Override
  public ActivityCompletedBus get() {
    return newInstance();
  }

  public static ActivityCompletedBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActivityCompletedBus newInstance() {
    return new ActivityCompletedBus();
  }

  private static final class InstanceHolder {
    private static final ActivityCompletedBus_Factory INSTANCE = new ActivityCompletedBus_Factory();
  }
}
