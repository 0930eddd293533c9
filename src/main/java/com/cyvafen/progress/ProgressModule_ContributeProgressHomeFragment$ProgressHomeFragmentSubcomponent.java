/*
 * Declares a Dagger subcomponent whose Factory builds an AndroidInjector from a
 * ProgressHomeFragment instance to supply that fragment's injected members.
 */
package com.cyvafen.progress;

import com.cyvafen.progress.home.ProgressHomeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ProgressModule_ContributeProgressHomeFragment$ProgressHomeFragmentSubcomponent extends AndroidInjector<ProgressHomeFragment> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<ProgressHomeFragment> {
  }
}
