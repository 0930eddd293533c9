/*
 * Sets the fragment's viewModelFactory field directly to the given ViewModelProvider.Factory,
 * overwriting any earlier value.
 */
package com.cyvafen.auth.setpersonalemail;

import androidx.lifecycle.ViewModelProvider;

public final class SetPersonalEmailFragment_MembersInjector {
  public static void injectViewModelFactory(SetPersonalEmailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
