/*
 * Makes SignUpEmailEventBus objects without dependencies. create hands back a single factory kept
 * in a holder class that the JVM initialises on first use, yet each get() still builds a fresh
 * bus.
 */
package com.cyvafen.auth.home.signup.email;

import dagger.internal.Factory;

public final class SignUpEmailEventBus_Factory implements Factory<SignUpEmailEventBus> {
  @Override
  public SignUpEmailEventBus get() {
    return newInstance();
  }

  public static SignUpEmailEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SignUpEmailEventBus newInstance() {
    return new SignUpEmailEventBus();
  }

  private static final class InstanceHolder {
    private static final SignUpEmailEventBus_Factory INSTANCE = new SignUpEmailEventBus_Factory();
  }
}
