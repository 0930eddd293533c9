/*
 * Dagger factory for ClassroomsDAPSectionEvent whose get() builds a new event bus on every call,
 * so the factory itself holds no bus.
 */
package com.cyvafen.classrooms.dap.plan.daily.event;

import dagger.internal.Factory;

public final class ClassroomsDAPSectionEvent_Factory implements Factory<ClassroomsDAPSectionEvent> {
  @Override
  public ClassroomsDAPSectionEvent get() {
    return newInstance();
  }

  public static ClassroomsDAPSectionEvent_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClassroomsDAPSectionEvent newInstance() {
    return new ClassroomsDAPSectionEvent();
  }

  /**
   * Holder idiom: INSTANCE is built once, the first time create() loads this nested class.
   */
  private static final class InstanceHolder {
    private static final ClassroomsDAPSectionEvent_Factory INSTANCE = new ClassroomsDAPSectionEvent_Factory();
  }
}
