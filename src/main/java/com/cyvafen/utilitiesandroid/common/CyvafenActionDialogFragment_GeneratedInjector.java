/*
 * Declares a single void hook that receives a CyvafenActionDialogFragment instance.
 */
package com.cyvafen.utilitiesandroid.common;

public interface CyvafenActionDialogFragment_GeneratedInjector {
  void injectCyvafenActionDialogFragment(CyvafenActionDialogFragment cyvafenActionDialogFragment);
}
