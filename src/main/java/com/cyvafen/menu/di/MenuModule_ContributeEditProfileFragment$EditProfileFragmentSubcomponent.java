/*
 * Dagger Android injector for EditProfileFragment; its nested Factory returns an injector bound to
 * the fragment it receives.
 */
package com.cyvafen.menu.di;

import com.cyvafen.menu.editprofile.EditProfileFragment;

import dagger.android.AndroidInjector;

public interface MenuModule_ContributeEditProfileFragment$EditProfileFragmentSubcomponent extends AndroidInjector<EditProfileFragment> {
  interface Factory extends AndroidInjector.Factory<EditProfileFragment> {
  }
}
