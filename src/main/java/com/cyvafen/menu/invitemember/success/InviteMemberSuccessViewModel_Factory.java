/*
 * Dagger factory whose get() builds a new InviteMemberSuccessViewModel with no dependencies, while
 * create() returns one shared factory object.
 */
package com.cyvafen.menu.invitemember.success;

import dagger.internal.Factory;

public final class InviteMemberSuccessViewModel_Factory implements Factory<InviteMemberSuccessViewModel> {
  @Override
  public InviteMemberSuccessViewModel get() {
    return newInstance();
  }

  public static InviteMemberSuccessViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InviteMemberSuccessViewModel newInstance() {
    return new InviteMemberSuccessViewModel();
  }

  private static final class InstanceHolder {
    /**
     * Initialized lazily when create() first touches InstanceHolder, relying on JVM class
     * initialization for a single instance.
     */
    private static final InviteMemberSuccessViewModel_Factory INSTANCE = new InviteMemberSuccessViewModel_Factory();
  }
}
