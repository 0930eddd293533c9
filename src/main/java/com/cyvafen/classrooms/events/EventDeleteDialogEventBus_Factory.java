/*
 * Supplies EventDeleteDialogEventBus objects through Dagger's Factory interface: create always
 * returns one shared factory, while get and newInstance build a new bus on every call, caching
 * none.
 */
package com.cyvafen.classrooms.events;

import dagger.internal.Factory;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class EventDeleteDialogEventBus_Factory implements Factory<EventDeleteDialogEventBus> {
  @Override
  public EventDeleteDialogEventBus get() {
    return newInstance();
  }

  public static EventDeleteDialogEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventDeleteDialogEventBus newInstance() {
    return new EventDeleteDialogEventBus();
  }

  private static final class InstanceHolder {
    private static final EventDeleteDialogEventBus_Factory INSTANCE = new EventDeleteDialogEventBus_Factory();
  }
}
