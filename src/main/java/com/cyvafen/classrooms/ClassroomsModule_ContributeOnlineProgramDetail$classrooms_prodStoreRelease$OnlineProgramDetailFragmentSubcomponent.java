/*
 * Declares the Dagger Android subcomponent that injects OnlineProgramDetailFragment; its nested
 * Factory takes a fragment instance and returns an injector bound to it.
 */
package com.cyvafen.classrooms;

import com.cyvafen.classrooms.onlineprograms.programdetail.OnlineProgramDetailFragment;

import dagger.android.AndroidInjector;

public interface ClassroomsModule_ContributeOnlineProgramDetail$classrooms_prodStoreRelease$OnlineProgramDetailFragmentSubcomponent extends AndroidInjector<OnlineProgramDetailFragment> {
  interface Factory extends AndroidInjector.Factory<OnlineProgramDetailFragment> {
  }
}
