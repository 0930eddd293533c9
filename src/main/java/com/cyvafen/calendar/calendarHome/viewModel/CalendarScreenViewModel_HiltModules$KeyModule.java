/*
 * Has one static method that always returns true and keeps no state.
 */
package com.cyvafen.calendar.calendarHome.viewModel;

public final class CalendarScreenViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
