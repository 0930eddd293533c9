/*
 * Builds InitialAssessmentEventBus objects for Dagger's Factory interface; the factory is one
 * shared, stateless object, yet get returns a fresh bus on each call.
 */
package com.cyvafen.initialassessment.home.eventbus;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InitialAssessmentEventBus_Factory implements Factory<InitialAssessmentEventBus> {
  @Override
  public InitialAssessmentEventBus get() {
    return newInstance();
  }

  public static InitialAssessmentEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InitialAssessmentEventBus newInstance() {
    return new InitialAssessmentEventBus();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder once, on create's first call, even when threads call create
     * concurrently.
     */
    private static final InitialAssessmentEventBus_Factory INSTANCE = new InitialAssessmentEventBus_Factory();
  }
}
