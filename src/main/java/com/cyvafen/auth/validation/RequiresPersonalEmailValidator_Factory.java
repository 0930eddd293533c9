/*
 * Supplies RequiresPersonalEmailValidator objects for injection; create() returns one shared
 * factory, and every get() or newInstance() call constructs a separate validator.
 */
package com.cyvafen.auth.validation;

import dagger.internal.Factory;

public final class RequiresPersonalEmailValidator_Factory implements Factory<RequiresPersonalEmailValidator> {
  @Override
  public RequiresPersonalEmailValidator get() {
    return newInstance();
  }

  public static RequiresPersonalEmailValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RequiresPersonalEmailValidator newInstance() {
    return new RequiresPersonalEmailValidator();
  }

  /**
   * JVM class loading builds this shared factory lazily, once, on the first create().
   */
  private static final class InstanceHolder {
    private static final RequiresPersonalEmailValidator_Factory INSTANCE = new RequiresPersonalEmailValidator_Factory();
  }
}
