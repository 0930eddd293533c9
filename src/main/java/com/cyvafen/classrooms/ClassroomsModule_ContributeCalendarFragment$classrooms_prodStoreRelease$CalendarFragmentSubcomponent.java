/*
 * Declares the Dagger Android subcomponent for CalendarFragment; the nested Factory creates an
 * injector bound to a given fragment instance.
 */
package com.cyvafen.classrooms;

import com.cyvafen.classrooms.calendar.CalendarFragment;

import dagger.android.AndroidInjector;

public interface ClassroomsModule_ContributeCalendarFragment$classrooms_prodStoreRelease$CalendarFragmentSubcomponent extends AndroidInjector<CalendarFragment> {
  interface Factory extends AndroidInjector.Factory<CalendarFragment> {
  }
}
