package com.cyvafen.paywall;

/**
 * Contains one static method that needs no arguments and always returns true.
 */
public final class HomePaywallViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
