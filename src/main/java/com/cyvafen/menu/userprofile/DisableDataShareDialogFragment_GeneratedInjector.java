/*
 * Declares one method that accepts a DisableDataShareDialogFragment instance, and nothing else.
 */
package com.cyvafen.menu.userprofile;

public interface DisableDataShareDialogFragment_GeneratedInjector {
  void injectDisableDataShareDialogFragment(
      DisableDataShareDialogFragment disableDataShareDialogFragment);
}
