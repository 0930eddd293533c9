/*
 * Supplies a constant true through one static provider method.
 */
package com.cyvafen.onboarding.createuser;

public final class CreateUserProfileViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
