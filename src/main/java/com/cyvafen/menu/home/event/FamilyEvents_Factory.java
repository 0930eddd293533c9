/*
 * Dagger factory producing a new FamilyEvents from every get(), with create() always returning the
 * same lazily built factory.
 */
package com.cyvafen.menu.home.event;

import dagger.internal.Factory;

public final class FamilyEvents_Factory implements Factory<FamilyEvents> {
  @Override
  public FamilyEvents get() {
    return newInstance();
  }

  public static FamilyEvents_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FamilyEvents newInstance() {
    return new FamilyEvents();
  }

  private static final class InstanceHolder {
    /**
     * Lazily initialized by the JVM the first time create() reads it.
     */
    private static final FamilyEvents_Factory INSTANCE = new FamilyEvents_Factory();
  }
}
