/*
 * Holds one static method that takes no input and always returns true.
 */
package com.cyvafen.appkinedu.ui.main.promoscreen;

public final class NativePurchaseViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
