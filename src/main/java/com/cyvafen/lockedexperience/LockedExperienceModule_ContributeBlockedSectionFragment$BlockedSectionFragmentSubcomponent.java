/*
 * Declares a Dagger subcomponent that injects BlockedSectionFragment, with a nested factory that
 * dagger.android uses to create an injector for a given fragment instance.
 */
package com.cyvafen.lockedexperience;

import com.cyvafen.lockedexperience.blockedsection.BlockedSectionFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LockedExperienceModule_ContributeBlockedSectionFragment$BlockedSectionFragmentSubcomponent extends AndroidInjector<BlockedSectionFragment> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<BlockedSectionFragment> {
  }
}
