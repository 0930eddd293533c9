package com.cyvafen.paywall.core;

/**
 * One static method here takes no arguments and always returns true.
 */
public final class BillingViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
