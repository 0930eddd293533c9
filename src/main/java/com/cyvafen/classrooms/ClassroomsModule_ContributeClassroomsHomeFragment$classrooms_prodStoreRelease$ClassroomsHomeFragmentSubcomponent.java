/*
 * Declares the Dagger Android subcomponent that injects ClassroomsHomeFragment; the nested Factory
 * produces the injector for a given fragment instance.
 */
package com.cyvafen.classrooms;

import com.cyvafen.classrooms.home.ClassroomsHomeFragment;

import dagger.android.AndroidInjector;

public interface ClassroomsModule_ContributeClassroomsHomeFragment$classrooms_prodStoreRelease$ClassroomsHomeFragmentSubcomponent extends AndroidInjector<ClassroomsHomeFragment> {
  interface Factory extends AndroidInjector.Factory<ClassroomsHomeFragment> {
  }
}
