/*
 * Exposes one static method that always returns the constant true and keeps no state.
 */
package com.cyvafen.rateactivity;

public final class RateActivityViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
