/*
 * Dagger subcomponent that injects a ClassroomsDapFragment; its nested Factory creates the
 * subcomponent from the fragment instance it receives.
 */
package com.cyvafen.classrooms.di;

import com.cyvafen.classrooms.dap.plan.ClassroomsDapFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ClassroomsDapModule_ContributeClassroomsDapFragment$classrooms_dap_release$ClassroomsDapFragmentSubcomponent extends AndroidInjector<ClassroomsDapFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ClassroomsDapFragment> {}
}
