/*
 * Dagger Android injector for ClassroomsConfirmJoinByCodeFragment; its nested Factory takes a
 * fragment instance and returns the injector that fills that instance's injected members.
 */
package com.cyvafen.onboarding;

import com.cyvafen.onboarding.classroomsinvite.confirmlinkbycode.ClassroomsConfirmJoinByCodeFragment;

import dagger.android.AndroidInjector;

public interface OnboardingModule_ContributeClassroomsConfirmJoinByCodeFragment$ClassroomsConfirmJoinByCodeFragmentSubcomponent extends AndroidInjector<ClassroomsConfirmJoinByCodeFragment> {
  interface Factory extends AndroidInjector.Factory<ClassroomsConfirmJoinByCodeFragment> {}
}
