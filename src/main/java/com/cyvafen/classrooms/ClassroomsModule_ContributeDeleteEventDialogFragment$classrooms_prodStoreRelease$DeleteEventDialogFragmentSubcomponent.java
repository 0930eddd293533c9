/*
 * Declares the Dagger Android subcomponent for DeleteEventDialogFragment; its nested Factory
 * creates the injector that supplies the dialog fragment's dependencies.
 */
package com.cyvafen.classrooms;

import com.cyvafen.classrooms.calendar.eventdetail.DeleteEventDialogFragment;

import dagger.android.AndroidInjector;

public interface ClassroomsModule_ContributeDeleteEventDialogFragment$classrooms_prodStoreRelease$DeleteEventDialogFragmentSubcomponent extends AndroidInjector<DeleteEventDialogFragment> {
  interface Factory extends AndroidInjector.Factory<DeleteEventDialogFragment> {
  }
}
