/*
 * Declares a single method that takes a ChangeActivityDialogFragment to inject.
 */
package com.cyvafen.utilitiesandroid.ui.changeactivity;

public interface ChangeActivityDialogFragment_GeneratedInjector {
  void injectChangeActivityDialogFragment(ChangeActivityDialogFragment changeActivityDialogFragment);
}
