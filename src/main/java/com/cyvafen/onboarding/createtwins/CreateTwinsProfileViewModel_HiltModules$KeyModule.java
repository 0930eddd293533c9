/*
 * Returns a constant true on every call, with no input or state.
 */
package com.cyvafen.onboarding.createtwins;

public final class CreateTwinsProfileViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
