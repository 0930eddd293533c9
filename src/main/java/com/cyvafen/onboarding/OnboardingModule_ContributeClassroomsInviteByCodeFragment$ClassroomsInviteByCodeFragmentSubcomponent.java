/*
 * Dagger Android injector for ClassroomsInviteByCodeFragment; its nested Factory takes a fragment
 * instance and returns an injector that fills its injected members.
 */
package com.cyvafen.onboarding;

import com.cyvafen.onboarding.classroomsinvite.linkbycode.ClassroomsInviteByCodeFragment;

import dagger.android.AndroidInjector;

public interface OnboardingModule_ContributeClassroomsInviteByCodeFragment$ClassroomsInviteByCodeFragmentSubcomponent extends AndroidInjector<ClassroomsInviteByCodeFragment> {
  interface Factory extends AndroidInjector.Factory<ClassroomsInviteByCodeFragment> {}
}
