/*
 * Declares the dagger-android injector that fills WeeklyPlanFragment's dependencies; the nested
 * Factory builds it from the fragment instance being injected.
 */
package com.cyvafen.classrooms;

import com.cyvafen.classrooms.weeklyplan.WeeklyPlanFragment;

import dagger.android.AndroidInjector;

public interface ClassroomsModule_ContributeWeeklyPlanFragment$classrooms_prodStoreRelease$WeeklyPlanFragmentSubcomponent extends AndroidInjector<WeeklyPlanFragment> {
  public interface Factory extends AndroidInjector.Factory<WeeklyPlanFragment> {
  }
}
