/*
 * Declares the one method a component uses to fill in the dependencies of
 * ClassroomsInviteByCodeFragment.
 */
package com.cyvafen.onboarding.classroomsinvite.linkbycode;

public interface ClassroomsInviteByCodeFragment_GeneratedInjector {
  void injectClassroomsInviteByCodeFragment(ClassroomsInviteByCodeFragment classroomsInviteByCodeFragment);
}
