/*
 * Declares a single method that takes an InitialPurchaseWelcomeDialog to inject.
 */
package com.cyvafen.utilitiesandroid.purchase;

public interface InitialPurchaseWelcomeDialog_GeneratedInjector {
  void injectInitialPurchaseWelcomeDialog(InitialPurchaseWelcomeDialog initialPurchaseWelcomeDialog);
}
