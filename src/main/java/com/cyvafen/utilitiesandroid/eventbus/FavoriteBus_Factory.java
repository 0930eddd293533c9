/*
 * Builds FavoriteBus objects for Dagger. get() returns a fresh bus through newInstance() each
 * time, and create() reuses one factory.
 */
package com.cyvafen.utilitiesandroid.eventbus;

import dagger.internal.Factory;

public final class FavoriteBus_Factory implements Factory<FavoriteBus> {
  @Override
  public FavoriteBus get() {
    return newInstance();
  }

  public static FavoriteBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FavoriteBus newInstance() {
    return new FavoriteBus();
  }

  /**
   * The nested holder delays building the shared factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final FavoriteBus_Factory INSTANCE = new FavoriteBus_Factory();
  }
}
