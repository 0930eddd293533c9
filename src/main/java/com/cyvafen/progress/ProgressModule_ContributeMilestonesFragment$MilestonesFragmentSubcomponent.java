/*
 * Declares a Dagger subcomponent whose Factory builds an AndroidInjector from a MilestonesFragment
 * instance to supply that fragment's injected members.
 */
package com.cyvafen.progress;

import com.cyvafen.progress.prenatal.MilestonesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ProgressModule_ContributeMilestonesFragment$MilestonesFragmentSubcomponent extends AndroidInjector<MilestonesFragment> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<MilestonesFragment> {
  }
}
