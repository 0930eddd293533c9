/*
 * Holds one static provider that always returns true and keeps no state.
 */
package com.cyvafen.premiumprocess.bdesign;

public final class PremiumProcessViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
