/*
 * Supplies MaintenanceDataTransformer objects through its no-argument constructor, so no providers
 * are stored; create() hands out one shared factory.
 */
package com.cyvafen.splash.maintenance;

import dagger.internal.Factory;

public final class MaintenanceDataTransformer_Factory implements Factory<MaintenanceDataTransformer> {
  @Override
  public MaintenanceDataTransformer get() {
    return newInstance();
  }

  public static MaintenanceDataTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MaintenanceDataTransformer newInstance() {
    return new MaintenanceDataTransformer();
  }

  /**
   * The JVM initializes this holder on first access to INSTANCE, which makes the shared factory
   * lazy and thread-safe.
   */
  private static final class InstanceHolder {
    private static final MaintenanceDataTransformer_Factory INSTANCE = new MaintenanceDataTransformer_Factory();
  }
}
