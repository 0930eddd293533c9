/*
 * Declares the Dagger Android subcomponent that injects a CalendarEventDetailFragment; its nested
 * Factory takes a fragment instance and returns the injector for it.
 */
package com.cyvafen.classrooms;

import com.cyvafen.classrooms.calendar.eventdetail.CalendarEventDetailFragment;

import dagger.android.AndroidInjector;

public interface ClassroomsModule_ContributeCalendarEventDetailFragment$classrooms_prodStoreRelease$CalendarEventDetailFragmentSubcomponent extends AndroidInjector<CalendarEventDetailFragment> {
  interface Factory extends AndroidInjector.Factory<CalendarEventDetailFragment> {
  }
}
