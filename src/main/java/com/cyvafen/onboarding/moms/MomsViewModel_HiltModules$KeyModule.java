/*
 * Offers a single static method with no input that always returns true.
 */
package com.cyvafen.onboarding.moms;

public final class MomsViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
