/*
 * Exposes one static provide method that takes no input and always returns true.
 */
package com.cyvafen.paywall.lastchance;

public final class LastChancePaywallViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
