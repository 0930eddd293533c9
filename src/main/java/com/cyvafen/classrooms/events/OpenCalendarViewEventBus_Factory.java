/*
 * Supplies OpenCalendarViewEventBus objects through Dagger's Factory interface, building a new bus
 * on every get.
 */
package com.cyvafen.classrooms.events;

import dagger.internal.Factory;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class OpenCalendarViewEventBus_Factory implements Factory<OpenCalendarViewEventBus> {
  @Override
  public OpenCalendarViewEventBus get() {
    return newInstance();
  }

  public static OpenCalendarViewEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OpenCalendarViewEventBus newInstance() {
    return new OpenCalendarViewEventBus();
  }

  // The holder class delays building the shared factory until create first reads INSTANCE; JVM
  // class initialization makes that one-time setup thread-safe.
  private static final class InstanceHolder {
    private static final OpenCalendarViewEventBus_Factory INSTANCE = new OpenCalendarViewEventBus_Factory();
  }
}
