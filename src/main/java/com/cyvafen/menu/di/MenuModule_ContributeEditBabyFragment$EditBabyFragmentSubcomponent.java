/*
 * Dagger Android injector for EditBabyFragment, with a nested Factory that creates an injector per
 * fragment instance.
 */
package com.cyvafen.menu.di;

import com.cyvafen.menu.myEditBaby.EditBabyFragment;

import dagger.android.AndroidInjector;

public interface MenuModule_ContributeEditBabyFragment$EditBabyFragmentSubcomponent extends AndroidInjector<EditBabyFragment> {
  interface Factory extends AndroidInjector.Factory<EditBabyFragment> {
  }
}
