/*
 * Builds SignUpButtonsEventBus, which needs no dependencies. create returns one shared factory
 * held in a lazily initialised holder class, while every get() and newInstance call constructs a
 * new bus.
 */
package com.cyvafen.auth.home.signup.buttons;

import dagger.internal.Factory;

public final class SignUpButtonsEventBus_Factory implements Factory<SignUpButtonsEventBus> {
  @Override
  public SignUpButtonsEventBus get() {
    return newInstance();
  }

  public static SignUpButtonsEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SignUpButtonsEventBus newInstance() {
    return new SignUpButtonsEventBus();
  }

  private static final class InstanceHolder {
    private static final SignUpButtonsEventBus_Factory INSTANCE = new SignUpButtonsEventBus_Factory();
  }
}
