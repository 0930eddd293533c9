/*
 * Supplies GoPremiumDialogEventBus instances that need no dependencies, so one shared factory sits
 * in a lazily loaded holder class.
 */
package com.cyvafen.dap.activity.events;

import dagger.internal.Factory;

public final class GoPremiumDialogEventBus_Factory implements Factory<GoPremiumDialogEventBus> {
  @Override
  public GoPremiumDialogEventBus get() {
    // Each get() makes a new bus, so separate callers get separate buses unless a scope caches
    // one.
    return newInstance();
  }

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
