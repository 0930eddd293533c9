/*
 * Dagger factory where get() and newInstance() each build a new NewBabyPlanEvent, while create()
 * always returns one shared factory.
 */
package com.cyvafen.dap.data.events;

import dagger.internal.Factory;

public final class NewBabyPlanEvent_Factory implements Factory<NewBabyPlanEvent> {
  @Override
  public NewBabyPlanEvent get() {
    return newInstance();
  }

  public static NewBabyPlanEvent_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewBabyPlanEvent newInstance() {
    return new NewBabyPlanEvent();
  }

  /**
   * The JVM initializes this holder class once, on the first create() call, which creates INSTANCE
   * lazily and without locks.
   */
  private static final class InstanceHolder {
    private static final NewBabyPlanEvent_Factory INSTANCE = new NewBabyPlanEvent_Factory();
  }
}
