/*
 * Provides ActivityChangedBus objects to Dagger. Each get() call goes through newInstance(), so
 * every call builds a fresh bus, while create() returns one shared factory instance.
 */
package com.cyvafen.utilitiesandroid.eventbus;

import dagger.internal.Factory;

public final class ActivityChangedBus_Factory implements Factory<ActivityChangedBus> {
  @Override
  public ActivityChangedBus get() {
    return newInstance();
  }

  public static ActivityChangedBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActivityChangedBus newInstance() {
    return new ActivityChangedBus();
  }

  private static final class InstanceHolder {
    private static final ActivityChangedBus_Factory INSTANCE = new ActivityChangedBus_Factory();
  }
}
