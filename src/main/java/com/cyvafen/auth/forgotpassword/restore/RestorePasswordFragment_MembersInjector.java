/*
 * Writes the given ViewModelProvider.Factory straight into the fragment's viewModelFactory field,
 * which must therefore not be private.
 */
package com.cyvafen.auth.forgotpassword.restore;

import androidx.lifecycle.ViewModelProvider;

public final class RestorePasswordFragment_MembersInjector {
  public static void injectViewModelFactory(RestorePasswordFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
