/*
 * Declares a Dagger subcomponent for injecting WeeklyPlanFragment; its nested Factory creates an
 * injector bound to one fragment instance.
 */
package com.cyvafen.classrooms.di;

import com.cyvafen.classrooms.weeklyplan.WeeklyPlanFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ClassroomsDapModule_ContributeWeeklyPlanFragment$classrooms_dap_release$WeeklyPlanFragmentSubcomponent extends AndroidInjector<WeeklyPlanFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<WeeklyPlanFragment> {}
}
