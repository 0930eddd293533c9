/*
 * Dagger factory that returns a new InviteMemberSuccessEvent from each get(); create() always
 * yields the same shared factory.
 */
package com.cyvafen.menu.invitemember.success.events;

import dagger.internal.Factory;

public final class InviteMemberSuccessEvent_Factory implements Factory<InviteMemberSuccessEvent> {
  @Override
  public InviteMemberSuccessEvent get() {
    return newInstance();
  }

  public static InviteMemberSuccessEvent_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InviteMemberSuccessEvent newInstance() {
    return new InviteMemberSuccessEvent();
  }

  private static final class InstanceHolder {
    /**
     * Built on first access to InstanceHolder from create(), so the JVM creates it lazily and only
     * once.
     */
    private static final InviteMemberSuccessEvent_Factory INSTANCE = new InviteMemberSuccessEvent_Factory();
  }
}
