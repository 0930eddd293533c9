/*
 * Declares the dagger-android injector for ClassroomsDailyFragment, with a nested Factory that
 * creates that injector from the specific fragment instance it receives.
 */
package com.cyvafen.classrooms.dap.di;

import com.cyvafen.classrooms.dap.plan.daily.ClassroomsDailyFragment;

import dagger.android.AndroidInjector;

public interface ClassroomsDapModule_ContributeClassroomsDailyFragment$classrooms_dap_release$ClassroomsDailyFragmentSubcomponent extends AndroidInjector<ClassroomsDailyFragment> {
  public interface Factory extends AndroidInjector.Factory<ClassroomsDailyFragment> {
  }
}
