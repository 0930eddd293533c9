/*
 * Provides one fixed value: provide always returns true, taking no input.
 */
package com.cyvafen.classrooms.calendar;

public final class CalendarViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
