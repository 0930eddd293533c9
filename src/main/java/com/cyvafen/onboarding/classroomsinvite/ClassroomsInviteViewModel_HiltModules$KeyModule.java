/*
 * Offers a static provide method that takes no input and always returns true.
 */
package com.cyvafen.onboarding.classroomsinvite;

public final class ClassroomsInviteViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
