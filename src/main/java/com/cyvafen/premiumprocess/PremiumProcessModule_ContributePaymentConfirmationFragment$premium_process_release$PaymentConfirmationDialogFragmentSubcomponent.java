/*
 * Declares the dagger.android injector, and its factory, that performs member injection into a
 * PaymentConfirmationDialogFragment.
 */
package com.cyvafen.premiumprocess;

import dagger.android.AndroidInjector;

public interface PremiumProcessModule_ContributePaymentConfirmationFragment$premium_process_release$PaymentConfirmationDialogFragmentSubcomponent extends AndroidInjector<PaymentConfirmationDialogFragment> {
  interface Factory extends AndroidInjector.Factory<PaymentConfirmationDialogFragment> {}
}
