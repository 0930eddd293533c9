/*
 * Declares a one-method interface that accepts a RateActivityDialogFragment and returns nothing.
 */
package com.cyvafen.rateactivity;

public interface RateActivityDialogFragment_GeneratedInjector {
  void injectRateActivityDialogFragment(RateActivityDialogFragment rateActivityDialogFragment);
}
