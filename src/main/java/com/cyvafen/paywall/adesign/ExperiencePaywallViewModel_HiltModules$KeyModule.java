package com.cyvafen.paywall.adesign;

/**
 * Exposes a single static method with no input that always returns true.
 */
public final class ExperiencePaywallViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
