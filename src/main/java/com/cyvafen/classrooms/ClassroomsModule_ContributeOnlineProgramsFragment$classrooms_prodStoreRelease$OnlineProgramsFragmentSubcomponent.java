/*
 * Declares the Dagger Android subcomponent for OnlineProgramsFragment; the nested Factory builds
 * an injector for each fragment instance passed in.
 */
package com.cyvafen.classrooms;

import com.cyvafen.classrooms.onlineprograms.OnlineProgramsFragment;

import dagger.android.AndroidInjector;

public interface ClassroomsModule_ContributeOnlineProgramsFragment$classrooms_prodStoreRelease$OnlineProgramsFragmentSubcomponent extends AndroidInjector<OnlineProgramsFragment> {
  interface Factory extends AndroidInjector.Factory<OnlineProgramsFragment> {
  }
}
