/*
 * Supplies EmailValidator objects, which need no dependencies, so create() returns one shared,
 * stateless factory held in a lazily loaded holder class.
 */
package com.cyvafen.utilitiesandroid.validation;

import dagger.internal.Factory;

public final class EmailValidator_Factory implements Factory<EmailValidator> {
  @Override
  public EmailValidator get() {
    // Each call to get() builds a new validator.
    return newInstance();
  }

  public static EmailValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmailValidator newInstance() {
    return new EmailValidator();
  }

  private static final class InstanceHolder {
    private static final EmailValidator_Factory INSTANCE = new EmailValidator_Factory();
  }
}
