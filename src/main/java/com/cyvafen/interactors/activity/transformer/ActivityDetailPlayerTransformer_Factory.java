/*
 * Supplies ActivityDetailPlayerTransformer objects, which need no dependencies, so one stateless
 * factory is shared by every caller of create().
 */
package com.cyvafen.interactors.activity.transformer;

import dagger.internal.Factory;

public final class ActivityDetailPlayerTransformer_Factory implements Factory<ActivityDetailPlayerTransformer> {
  @Override
  public ActivityDetailPlayerTransformer get() {
    // Builds a fresh transformer each call; only the factory is shared.
    return newInstance();
  }

  public static ActivityDetailPlayerTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActivityDetailPlayerTransformer newInstance() {
    return new ActivityDetailPlayerTransformer();
  }

  /**
   * INSTANCE is set once by JVM class initialization when create() first reads it.
   */
  private static final class InstanceHolder {
    private static final ActivityDetailPlayerTransformer_Factory INSTANCE = new ActivityDetailPlayerTransformer_Factory();
  }
}
