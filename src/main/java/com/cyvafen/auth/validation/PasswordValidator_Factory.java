/*
 * Supplies PasswordValidator objects for injection through one shared, lazily created factory;
 * each get() builds a new validator.
 */
package com.cyvafen.auth.validation;

import dagger.internal.Factory;

public final class PasswordValidator_Factory implements Factory<PasswordValidator> {
  @Override
  public PasswordValidator get() {
    return newInstance();
  }

  public static PasswordValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PasswordValidator newInstance() {
    return new PasswordValidator();
  }

  /**
   * Defers creating the shared factory until create() is first called.
   */
  private static final class InstanceHolder {
    private static final PasswordValidator_Factory INSTANCE = new PasswordValidator_Factory();
  }
}
