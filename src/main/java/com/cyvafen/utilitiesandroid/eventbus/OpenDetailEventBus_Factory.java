/*
 * Provides OpenDetailEventBus objects to Dagger, building a new one on each get() call. The
 * factory has no fields, so create() can return one shared instance.
 */
package com.cyvafen.utilitiesandroid.eventbus;

import dagger.internal.Factory;

public final class OpenDetailEventBus_Factory implements Factory<OpenDetailEventBus> {
  @Override
  public OpenDetailEventBus get() {
    return newInstance();
  }

  public static OpenDetailEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OpenDetailEventBus newInstance() {
    return new OpenDetailEventBus();
  }

  private static final class InstanceHolder {
    private static final OpenDetailEventBus_Factory INSTANCE = new OpenDetailEventBus_Factory();
  }
}
