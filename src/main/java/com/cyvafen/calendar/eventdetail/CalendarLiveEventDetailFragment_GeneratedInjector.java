/*
 * Declares a single void method that takes a CalendarLiveEventDetailFragment; there is no state or
 * logic.
 */
package com.cyvafen.calendar.eventdetail;

public interface CalendarLiveEventDetailFragment_GeneratedInjector {
  void injectCalendarLiveEventDetailFragment(CalendarLiveEventDetailFragment calendarLiveEventDetailFragment);
}
