/*
 * Dagger factory for ChatCountUpdatedEventBus; create hands out one shared factory, while get and
 * newInstance build a new bus on every call.
 */
package com.cyvafen.classrooms.events;

import dagger.internal.Factory;

public final class ChatCountUpdatedEventBus_Factory implements Factory<ChatCountUpdatedEventBus> {
  @Override
  public ChatCountUpdatedEventBus get() {
    return newInstance();
  }

  public static ChatCountUpdatedEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatCountUpdatedEventBus newInstance() {
    return new ChatCountUpdatedEventBus();
  }

  /**
   * Holder idiom: INSTANCE is created on first use of create, and class initialization makes that
   * one-time creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final ChatCountUpdatedEventBus_Factory INSTANCE = new ChatCountUpdatedEventBus_Factory();
  }
}
