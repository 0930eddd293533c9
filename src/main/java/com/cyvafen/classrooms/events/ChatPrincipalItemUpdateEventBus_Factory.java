/*
 * Dagger factory for ChatPrincipalItemUpdateEventBus; create always returns the same factory
 * object, but each get or newInstance call constructs a separate bus.
 */
package com.cyvafen.classrooms.events;

import dagger.internal.Factory;

public final class ChatPrincipalItemUpdateEventBus_Factory implements Factory<ChatPrincipalItemUpdateEventBus> {
  @Override
  public ChatPrincipalItemUpdateEventBus get() {
    return newInstance();
  }

  public static ChatPrincipalItemUpdateEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatPrincipalItemUpdateEventBus newInstance() {
    return new ChatPrincipalItemUpdateEventBus();
  }

  /**
   * Loaded only when create first runs, so the JVM's class initialization builds INSTANCE exactly
   * once.
   */
  private static final class InstanceHolder {
    private static final ChatPrincipalItemUpdateEventBus_Factory INSTANCE = new ChatPrincipalItemUpdateEventBus_Factory();
  }
}
