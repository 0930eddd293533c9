/*
 * Declares a single void hook that receives a TopImageTwoButtonInfoCardDialogFragment instance and
 * returns nothing.
 */
package com.cyvafen.utilitiesandroid.common;

public interface TopImageTwoButtonInfoCardDialogFragment_GeneratedInjector {
  void injectTopImageTwoButtonInfoCardDialogFragment(
      TopImageTwoButtonInfoCardDialogFragment topImageTwoButtonInfoCardDialogFragment);
}
