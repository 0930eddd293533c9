/*
 * Declares one method that injects dependencies into a CalendarLiveEventDetailFragment.
 */
package com.cyvafen.classrooms.calendarkinedu.eventdetail;

public interface CalendarLiveEventDetailFragment_GeneratedInjector {
  void injectCalendarLiveEventDetailFragment(
      CalendarLiveEventDetailFragment calendarLiveEventDetailFragment);
}
