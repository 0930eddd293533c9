/*
 * Dagger factory that builds a new ChangeEmailEvent on every get(), while create() returns one
 * shared factory instance.
 */
package com.cyvafen.menu.editprofile.changeemail.event;

import dagger.internal.Factory;

public final class ChangeEmailEvent_Factory implements Factory<ChangeEmailEvent> {
  @Override
  public ChangeEmailEvent get() {
    return newInstance();
  }

  public static ChangeEmailEvent_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChangeEmailEvent newInstance() {
    return new ChangeEmailEvent();
  }

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first touched by create(), so the JVM's class initialization
     * makes it lazy and single.
     */
    private static final ChangeEmailEvent_Factory INSTANCE = new ChangeEmailEvent_Factory();
  }
}
