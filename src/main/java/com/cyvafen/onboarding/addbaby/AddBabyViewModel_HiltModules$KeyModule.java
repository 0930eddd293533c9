/*
 * Offers a static provide method that takes no input and always returns true.
 */
package com.cyvafen.onboarding.addbaby;

public final class AddBabyViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
