/*
 * Supplies RxTimer instances: get and newInstance each build a new timer, while create always
 * returns the one factory held by the lazily loaded holder class.
 */
package com.cyvafen.utilities;

import dagger.internal.Factory;

public final class RxTimer_Factory implements Factory<RxTimer> {
  @Override
  public RxTimer get() {
    return newInstance();
  }

  public static RxTimer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RxTimer newInstance() {
    return new RxTimer();
  }

  private static final class InstanceHolder {
    private static final RxTimer_Factory INSTANCE = new RxTimer_Factory();
  }
}
