/*
 * Declares the Dagger Android subcomponent for CalendarLiveFragment; its nested Factory builds an
 * injector for each fragment instance it receives.
 */
package com.cyvafen.classrooms;

import com.cyvafen.classrooms.calendarkinedu.CalendarLiveFragment;

import dagger.android.AndroidInjector;

public interface ClassroomsModule_ContributeCalendarLiveFragment$classrooms_prodStoreRelease$CalendarLiveFragmentSubcomponent extends AndroidInjector<CalendarLiveFragment> {
  interface Factory extends AndroidInjector.Factory<CalendarLiveFragment> {
  }
}
