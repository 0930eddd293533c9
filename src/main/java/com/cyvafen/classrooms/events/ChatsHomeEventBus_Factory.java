/*
 * Dagger factory for ChatsHomeEventBus; create returns one shared factory, and get delegates to
 * newInstance, which makes a new bus each call.
 */
package com.cyvafen.classrooms.events;

import dagger.internal.Factory;

public final class ChatsHomeEventBus_Factory implements Factory<ChatsHomeEventBus> {
  @Override
  public ChatsHomeEventBus get() {
    return newInstance();
  }

  public static ChatsHomeEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatsHomeEventBus newInstance() {
    return new ChatsHomeEventBus();
  }

  /**
   * Lazily initialized through class loading, giving one factory per class loader without locking.
   */
  private static final class InstanceHolder {
    private static final ChatsHomeEventBus_Factory INSTANCE = new ChatsHomeEventBus_Factory();
  }
}
