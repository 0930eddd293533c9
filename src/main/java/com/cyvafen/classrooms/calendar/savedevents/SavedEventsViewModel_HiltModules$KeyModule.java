/*
 * Single static method that unconditionally returns true; the class holds no state.
 */
package com.cyvafen.classrooms.calendar.savedevents;

public final class SavedEventsViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
