/*
 * Declares the Dagger Android injector for WeirdCasePermissionDialogFragment. Its nested Factory
 * receives one dialog fragment and returns an injector tied to that instance for member injection.
 */
package com.cyvafen.utilitiesandroid.di;

import com.cyvafen.utilitiesandroid.WeirdCasePermissionDialogFragment;

import dagger.android.AndroidInjector;

public interface UtilitiesModule_ContributeWeirdCasePermissionDialogFragment$utilities_android_release$WeirdCasePermissionDialogFragmentSubcomponent extends AndroidInjector<WeirdCasePermissionDialogFragment> {
  interface Factory extends AndroidInjector.Factory<WeirdCasePermissionDialogFragment> {}
}
