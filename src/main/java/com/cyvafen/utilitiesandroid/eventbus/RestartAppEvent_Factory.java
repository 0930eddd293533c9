/*
 * Builds RestartAppEvent objects for Dagger. get() defers to newInstance(), which calls the
 * no-argument constructor each time, and create() returns a single shared factory.
 */
package com.cyvafen.utilitiesandroid.eventbus;

import dagger.internal.Factory;

public final class RestartAppEvent_Factory implements Factory<RestartAppEvent> {
  @Override
  public RestartAppEvent get() {
    return newInstance();
  }

  public static RestartAppEvent_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RestartAppEvent newInstance() {
    return new RestartAppEvent();
  }

  private static final class InstanceHolder {
    private static final RestartAppEvent_Factory INSTANCE = new RestartAppEvent_Factory();
  }
}
