/*
 * Dagger subcomponent that injects a ClassroomsDailyFragment; its nested Factory creates the
 * subcomponent from the fragment instance it receives.
 */
package com.cyvafen.classrooms.di;

import com.cyvafen.classrooms.dap.plan.daily.ClassroomsDailyFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ClassroomsDapModule_ContributeClassroomsDailyFragment$classrooms_dap_release$ClassroomsDailyFragmentSubcomponent extends AndroidInjector<ClassroomsDailyFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ClassroomsDailyFragment> {}
}
