/*
 * Supplies CredentialsViewModel, which takes no dependencies, and each get builds a new instance.
 */
package com.cyvafen.auth;

import dagger.internal.Factory;

public final class CredentialsViewModel_Factory implements Factory<CredentialsViewModel> {
  @Override
  public CredentialsViewModel get() {
    return newInstance();
  }

  public static CredentialsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CredentialsViewModel newInstance() {
    return new CredentialsViewModel();
  }

  /**
   * Lazy holder: the single factory is created when create first runs, and JVM class
   * initialization guards that step.
   */
  private static final class InstanceHolder {
    private static final CredentialsViewModel_Factory INSTANCE = new CredentialsViewModel_Factory();
  }
}
