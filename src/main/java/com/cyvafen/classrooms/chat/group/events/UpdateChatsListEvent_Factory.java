/*
 * Supplies UpdateChatsListEvent to Dagger through one shared factory object, whose get() builds a
 * new event instance on every call.
 */
package com.cyvafen.classrooms.chat.group.events;

import dagger.internal.Factory;

public final class UpdateChatsListEvent_Factory implements Factory<UpdateChatsListEvent> {
  @Override
  public UpdateChatsListEvent get() {
    return newInstance();
  }

  public static UpdateChatsListEvent_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpdateChatsListEvent newInstance() {
    return new UpdateChatsListEvent();
  }

  /**
   * The holder class delays creating the factory until create() first reads INSTANCE, and JVM
   * class initialization makes that one-time creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final UpdateChatsListEvent_Factory INSTANCE = new UpdateChatsListEvent_Factory();
  }
}
