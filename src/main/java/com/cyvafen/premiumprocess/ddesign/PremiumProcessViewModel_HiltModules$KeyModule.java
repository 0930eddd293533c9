/*
 * provide() always returns true; it takes no input and keeps no state.
 */
package com.cyvafen.premiumprocess.ddesign;

public final class PremiumProcessViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
