package com.cyvafen.premiumprocess.core;

/**
 * Always true; the value only marks this view model's key as present.
 */
public final class BillingViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
