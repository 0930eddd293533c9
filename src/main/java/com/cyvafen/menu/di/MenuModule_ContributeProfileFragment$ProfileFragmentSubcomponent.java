/*
 * Dagger Android injector for ProfileFragment; its nested Factory yields an injector bound to one
 * given fragment.
 */
package com.cyvafen.menu.di;

import com.cyvafen.menu.userprofile.ProfileFragment;

import dagger.android.AndroidInjector;

public interface MenuModule_ContributeProfileFragment$ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
  interface Factory extends AndroidInjector.Factory<ProfileFragment> {
  }
}
