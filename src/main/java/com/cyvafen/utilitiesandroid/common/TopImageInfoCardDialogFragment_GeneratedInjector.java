/*
 * Declares a single void hook that receives a TopImageInfoCardDialogFragment instance.
 */
package com.cyvafen.utilitiesandroid.common;

public interface TopImageInfoCardDialogFragment_GeneratedInjector {
  void injectTopImageInfoCardDialogFragment(
      TopImageInfoCardDialogFragment topImageInfoCardDialogFragment);
}
