/*
 * Declares a Dagger subcomponent whose Factory builds an AndroidInjector from a ProgressFragment
 * instance to supply that fragment's injected members.
 */
package com.cyvafen.progress;

import com.cyvafen.progress.home.ProgressFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ProgressModule_ContributeLockedSectionFragment$ProgressFragmentSubcomponent extends AndroidInjector<ProgressFragment> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<ProgressFragment> {
  }
}
