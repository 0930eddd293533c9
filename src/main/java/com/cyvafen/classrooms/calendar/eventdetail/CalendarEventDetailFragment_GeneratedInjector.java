/*
 * Declares one method that injects dependencies into a CalendarEventDetailFragment.
 */
package com.cyvafen.classrooms.calendar.eventdetail;

public interface CalendarEventDetailFragment_GeneratedInjector {
  void injectCalendarEventDetailFragment(CalendarEventDetailFragment calendarEventDetailFragment);
}
