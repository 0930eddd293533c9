/*
 * Declares the Dagger Android injector for AgeChangedFragment; its nested Factory builds one
 * injector bound to a given fragment instance.
 */
package com.cyvafen.menu.di;

import com.cyvafen.menu.editbaby.agechanged.AgeChangedFragment;

import dagger.android.AndroidInjector;

public interface MenuModule_ContributeAgeChangedFragment$AgeChangedFragmentSubcomponent extends AndroidInjector<AgeChangedFragment> {
  interface Factory extends AndroidInjector.Factory<AgeChangedFragment> {
  }
}
