/*
 * Has one static method that always returns true and keeps no state.
 */
package com.cyvafen.calendar.eventdetail;

public final class CalendarLiveEventDetailViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
