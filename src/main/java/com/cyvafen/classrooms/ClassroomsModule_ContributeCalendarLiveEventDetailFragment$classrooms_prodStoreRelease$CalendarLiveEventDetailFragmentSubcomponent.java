/*
 * Declares the Dagger Android subcomponent that injects CalendarLiveEventDetailFragment; its
 * nested Factory turns a fragment instance into the injector that fills its dependencies.
 */
package com.cyvafen.classrooms;

import com.cyvafen.calendar.eventdetail.CalendarLiveEventDetailFragment;

import dagger.android.AndroidInjector;

public interface ClassroomsModule_ContributeCalendarLiveEventDetailFragment$classrooms_prodStoreRelease$CalendarLiveEventDetailFragmentSubcomponent extends AndroidInjector<CalendarLiveEventDetailFragment> {
  interface Factory extends AndroidInjector.Factory<CalendarLiveEventDetailFragment> {
  }
}
