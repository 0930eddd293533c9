/*
 * Holds a single static provide() method that unconditionally returns true.
 */
package com.cyvafen.appkinedu.ui.main;

public final class PurchasesViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
