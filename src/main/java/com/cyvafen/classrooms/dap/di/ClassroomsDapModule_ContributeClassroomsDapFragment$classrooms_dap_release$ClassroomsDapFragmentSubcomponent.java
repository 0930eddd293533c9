/*
 * Dagger-android injector for ClassroomsDapFragment; the nested Factory creates an injector bound
 * to one given fragment instance.
 */
package com.cyvafen.classrooms.dap.di;

import com.cyvafen.classrooms.dap.plan.ClassroomsDapFragment;

import dagger.android.AndroidInjector;

public interface ClassroomsDapModule_ContributeClassroomsDapFragment$classrooms_dap_release$ClassroomsDapFragmentSubcomponent extends AndroidInjector<ClassroomsDapFragment> {
  public interface Factory extends AndroidInjector.Factory<ClassroomsDapFragment> {
  }
}
