/*
 * Provides UpdateContentTagsEventBus objects to Dagger. Calling get() or newInstance() yields a
 * new bus each time, and create() returns one factory shared by all callers, stored in a lazily
 * loaded holder class.
 */
package com.cyvafen.utilitiesandroid.eventbus;

import dagger.internal.Factory;

public final class UpdateContentTagsEventBus_Factory implements Factory<UpdateContentTagsEventBus> {
  @Override
  public UpdateContentTagsEventBus get() {
    return newInstance();
  }

  public static UpdateContentTagsEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpdateContentTagsEventBus newInstance() {
    return new UpdateContentTagsEventBus();
  }

  private static final class InstanceHolder {
    private static final UpdateContentTagsEventBus_Factory INSTANCE = new UpdateContentTagsEventBus_Factory();
  }
}
