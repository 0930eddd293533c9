/*
 * Hands out UUIDGenerator objects through the dagger Factory interface: get() and newInstance()
 * build a new generator on every call, while create() returns one shared factory made on first
 * use.
 */
package com.cyvafen.interactors.util;

import dagger.internal.Factory;

public final class UUIDGenerator_Factory implements Factory<UUIDGenerator> {
  @Override
  public UUIDGenerator get() {
    return newInstance();
  }

  public static UUIDGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UUIDGenerator newInstance() {
    return new UUIDGenerator();
  }

  private static final class InstanceHolder {
    private static final UUIDGenerator_Factory INSTANCE = new UUIDGenerator_Factory();
  }
}
