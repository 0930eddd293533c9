/*
 * Dagger Android injector contract for ChangeEmailConfirmationDialog, whose nested Factory creates
 * an injector for one specific dialog instance.
 */
package com.cyvafen.menu.di;

import com.cyvafen.menu.editprofile.changeemail.ChangeEmailConfirmationDialog;

import dagger.android.AndroidInjector;

public interface MenuModule_ContributeChangeEmailConfirmationDialog$ChangeEmailConfirmationDialogSubcomponent extends AndroidInjector<ChangeEmailConfirmationDialog> {
  interface Factory extends AndroidInjector.Factory<ChangeEmailConfirmationDialog> {
  }
}
