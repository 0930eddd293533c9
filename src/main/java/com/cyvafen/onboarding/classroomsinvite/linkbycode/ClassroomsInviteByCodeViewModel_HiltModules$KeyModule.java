package com.cyvafen.onboarding.classroomsinvite.linkbycode;

public final class ClassroomsInviteByCodeViewModel_HiltModules$KeyModule {
  /**
   * Returns a constant true on every call, with no input or state.
   */
  public static boolean provide() {
    return true;
  }
}
