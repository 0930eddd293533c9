/*
 * Single static method that unconditionally returns true; the class holds no state.
 */
package com.cyvafen.classrooms.calendarkinedu;

public final class CalendarLiveViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
