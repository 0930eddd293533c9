/*
 * Declares a Dagger subcomponent whose Factory builds an AndroidInjector from an OverviewFragment
 * instance to supply that fragment's injected members.
 */
package com.cyvafen.progress;

import com.cyvafen.progress.overview.OverviewFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ProgressModule_ContributeOverviewFragment$OverviewFragmentSubcomponent extends AndroidInjector<OverviewFragment> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<OverviewFragment> {
  }
}
