/*
 * Supplies StatusChangedBus objects, which need no dependencies, so create() returns one shared,
 * stateless factory instance.
 */
package com.cyvafen.utilitiesandroid.ui.saveprogressbar;

import dagger.internal.Factory;

public final class StatusChangedBus_Factory implements Factory<StatusChangedBus> {
  @Override
  public StatusChangedBus get() {
    // Each call to get() returns a new StatusChangedBus.
    return newInstance();
  }

  public static StatusChangedBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StatusChangedBus newInstance() {
    return new StatusChangedBus();
  }

  private static final class InstanceHolder {
    private static final StatusChangedBus_Factory INSTANCE = new StatusChangedBus_Factory();
  }
}
