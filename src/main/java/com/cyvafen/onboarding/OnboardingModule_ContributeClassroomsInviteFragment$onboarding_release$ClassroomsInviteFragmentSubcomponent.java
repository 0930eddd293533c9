/*
 * Dagger Android injector for ClassroomsInviteFragment; its nested Factory takes a fragment
 * instance and returns the injector for its members.
 */
package com.cyvafen.onboarding;

import com.cyvafen.onboarding.classroomsinvite.ClassroomsInviteFragment;

import dagger.android.AndroidInjector;

public interface OnboardingModule_ContributeClassroomsInviteFragment$onboarding_release$ClassroomsInviteFragmentSubcomponent extends AndroidInjector<ClassroomsInviteFragment> {
  interface Factory extends AndroidInjector.Factory<ClassroomsInviteFragment> {}
}
