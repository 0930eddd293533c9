/*
 * Exposes one static provide method that takes no input and always returns true.
 */
package com.cyvafen.premiumprocess;

public final class HomePremiumViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
