package com.cyvafen.premiumprocess.cdesign;

/**
 * Always true; the value only marks this view model's key as present.
 */
public final class PremiumProcessViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
