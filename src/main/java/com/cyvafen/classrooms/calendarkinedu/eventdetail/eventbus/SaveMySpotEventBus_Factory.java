/*
 * Supplies SaveMySpotEventBus objects, which need no dependencies. create() returns one factory
 * shared through InstanceHolder, and every get() builds a new bus.
 */
package com.cyvafen.classrooms.calendarkinedu.eventdetail.eventbus;

import dagger.internal.Factory;

public final class SaveMySpotEventBus_Factory implements Factory<SaveMySpotEventBus> {
  @Override
  public SaveMySpotEventBus get() {
    return newInstance();
  }

  public static SaveMySpotEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SaveMySpotEventBus newInstance() {
    return new SaveMySpotEventBus();
  }

  /**
   * The JVM creates INSTANCE when this holder class is first used, which is the first create()
   * call.
   */
  private static final class InstanceHolder {
    private static final SaveMySpotEventBus_Factory INSTANCE = new SaveMySpotEventBus_Factory();
  }
}
