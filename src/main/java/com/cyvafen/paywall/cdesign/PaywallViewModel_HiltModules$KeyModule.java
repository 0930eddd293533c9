/*
 * Provides a constant true with no inputs, state or side effects.
 */
package com.cyvafen.paywall.cdesign;

public final class PaywallViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
