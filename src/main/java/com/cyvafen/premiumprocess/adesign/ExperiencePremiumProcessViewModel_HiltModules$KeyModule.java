/*
 * Holds one static provider that always returns true and keeps no state.
 */
package com.cyvafen.premiumprocess.adesign;

public final class ExperiencePremiumProcessViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
