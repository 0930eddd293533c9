/*
 * Hands out CredentialEncoder objects through the dagger Factory interface: each get() or
 * newInstance() call builds a new encoder, while create() always returns one shared factory made
 * on first use.
 */
package com.cyvafen.interactorsandroid.authentication;

import dagger.internal.Factory;

public final class CredentialEncoder_Factory implements Factory<CredentialEncoder> {
  @Override
  public CredentialEncoder get() {
    return newInstance();
  }

  public static CredentialEncoder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CredentialEncoder newInstance() {
    return new CredentialEncoder();
  }

  private static final class InstanceHolder {
    private static final CredentialEncoder_Factory INSTANCE = new CredentialEncoder_Factory();
  }
}
