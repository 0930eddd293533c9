/*
 * Single static method that unconditionally returns true; the class holds no state.
 */
package com.cyvafen.classrooms.calendar.eventdetail;

public final class CalendarEventDetailViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
