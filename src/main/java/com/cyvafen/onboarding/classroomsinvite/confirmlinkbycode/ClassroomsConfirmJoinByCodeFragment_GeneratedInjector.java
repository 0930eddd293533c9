/*
 * Declares the single method through which a component fills in the dependencies of
 * ClassroomsConfirmJoinByCodeFragment.
 */
package com.cyvafen.onboarding.classroomsinvite.confirmlinkbycode;

public interface ClassroomsConfirmJoinByCodeFragment_GeneratedInjector {
  void injectClassroomsConfirmJoinByCodeFragment(ClassroomsConfirmJoinByCodeFragment classroomsConfirmJoinByCodeFragment);
}
