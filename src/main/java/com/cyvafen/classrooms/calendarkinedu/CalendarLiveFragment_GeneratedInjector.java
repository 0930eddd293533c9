/*
 * Declares one method that injects dependencies into a CalendarLiveFragment.
 */
package com.cyvafen.classrooms.calendarkinedu;

public interface CalendarLiveFragment_GeneratedInjector {
  void injectCalendarLiveFragment(CalendarLiveFragment calendarLiveFragment);
}
