package com.cyvafen.onboarding.createfamily;

public final class CreateFamilyViewModel_HiltModules$KeyModule {
  /**
   * Returns a constant true on every call, with no input or state.
   */
  public static boolean provide() {
    return true;
  }
}
