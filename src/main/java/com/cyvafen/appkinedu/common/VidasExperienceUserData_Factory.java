/*
 * Hands out a new VidasExperienceUserData on every get() through one stateless factory that all
 * callers share.
 */
package com.cyvafen.appkinedu.common;

import dagger.internal.Factory;

public final class VidasExperienceUserData_Factory implements Factory<VidasExperienceUserData> {
  @Override
  public VidasExperienceUserData get() {
    return newInstance();
  }

  public static VidasExperienceUserData_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VidasExperienceUserData newInstance() {
    return new VidasExperienceUserData();
  }

  /**
   * The JVM builds the shared factory lazily, once, when create() first touches this holder class.
   */
  private static final class InstanceHolder {
    private static final VidasExperienceUserData_Factory INSTANCE = new VidasExperienceUserData_Factory();
  }
}
