/*
 * Declares one method that accepts a DeleteAccountDialogFragment instance, and nothing else.
 */
package com.cyvafen.menu.userprofile;

public interface DeleteAccountDialogFragment_GeneratedInjector {
  void injectDeleteAccountDialogFragment(DeleteAccountDialogFragment deleteAccountDialogFragment);
}
