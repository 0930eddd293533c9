/*
 * Dagger Android injector for DeleteAccountDialogFragment; its Factory creates an injector tied to
 * the particular dialog instance it receives.
 */
package com.cyvafen.menu.di;

import com.cyvafen.menu.userprofile.DeleteAccountDialogFragment;

import dagger.android.AndroidInjector;

public interface MenuModule_ContributeDeleteAccountDialogFragment$DeleteAccountDialogFragmentSubcomponent extends AndroidInjector<DeleteAccountDialogFragment> {
  interface Factory extends AndroidInjector.Factory<DeleteAccountDialogFragment> {
  }
}
