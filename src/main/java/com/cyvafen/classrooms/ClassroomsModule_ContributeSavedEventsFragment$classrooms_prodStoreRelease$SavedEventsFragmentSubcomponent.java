/*
 * Declares the Dagger Android subcomponent for SavedEventsFragment; the nested Factory produces an
 * injector bound to the fragment instance it receives.
 */
package com.cyvafen.classrooms;

import com.cyvafen.classrooms.calendar.savedevents.SavedEventsFragment;

import dagger.android.AndroidInjector;

public interface ClassroomsModule_ContributeSavedEventsFragment$classrooms_prodStoreRelease$SavedEventsFragmentSubcomponent extends AndroidInjector<SavedEventsFragment> {
  interface Factory extends AndroidInjector.Factory<SavedEventsFragment> {
  }
}
