/*
 * Declares the Dagger Android subcomponent that injects SavedLiveEventsFragment; its nested
 * Factory turns a fragment instance into its injector.
 */
package com.cyvafen.classrooms;

import com.cyvafen.calendar.myevents.SavedLiveEventsFragment;

import dagger.android.AndroidInjector;

public interface ClassroomsModule_ContributeSavedLiveEventsFragment$classrooms_prodStoreRelease$SavedLiveEventsFragmentSubcomponent extends AndroidInjector<SavedLiveEventsFragment> {
  interface Factory extends AndroidInjector.Factory<SavedLiveEventsFragment> {
  }
}
