/*
 * Declares a single method that receives a NativePurchaseFragment, with behaviour left to
 * implementations.
 */
package com.cyvafen.appkinedu.ui.main.promoscreen;

public interface NativePurchaseFragment_GeneratedInjector {
  void injectNativePurchaseFragment(NativePurchaseFragment nativePurchaseFragment);
}
