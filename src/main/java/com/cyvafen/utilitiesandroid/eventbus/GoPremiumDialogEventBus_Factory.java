/*
 * Feeds GoPremiumDialogEventBus objects to Dagger. Every get() call constructs a new bus through
 * newInstance(), and the factory itself keeps no bus between calls.
 */
package com.cyvafen.utilitiesandroid.eventbus;

import dagger.internal.Factory;

public final class GoPremiumDialogEventBus_Factory implements Factory<GoPremiumDialogEventBus> {
  @Override
  public GoPremiumDialogEventBus get() {
    return newInstance();
  }

  /**
   * Returns the same factory on every call, which works because the factory has no fields.
   */
  public static GoPremiumDialogEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GoPremiumDialogEventBus newInstance() {
    return new GoPremiumDialogEventBus();
  }

  private static final class InstanceHolder {
    private static final GoPremiumDialogEventBus_Factory INSTANCE = new GoPremiumDialogEventBus_Factory();
  }
}
