/*
 * Declares a single method that accepts a ClassroomsInviteFragment and returns nothing.
 */
package com.cyvafen.onboarding.classroomsinvite;

public interface ClassroomsInviteFragment_GeneratedInjector {
  void injectClassroomsInviteFragment(ClassroomsInviteFragment classroomsInviteFragment);
}
