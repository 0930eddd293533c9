/*
 * Declares the single method through which a ChangeEmailConfirmationDialog receives its
 * dependencies.
 */
package com.cyvafen.menu.editprofile.changeemail;

public interface ChangeEmailConfirmationDialog_GeneratedInjector {
  void injectChangeEmailConfirmationDialog(ChangeEmailConfirmationDialog changeEmailConfirmationDialog);
}
