/*
 * Holds one static method that returns the constant true, with no inputs and no side effects.
 */
package com.cyvafen.menu.userprofile;

public final class UserProfileViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
