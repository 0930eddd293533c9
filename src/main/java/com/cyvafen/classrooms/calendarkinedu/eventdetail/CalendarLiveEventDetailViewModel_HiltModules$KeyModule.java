/*
 * Single static method that unconditionally returns true; the class holds no state.
 */
package com.cyvafen.classrooms.calendarkinedu.eventdetail;

public final class CalendarLiveEventDetailViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
