/*
 * Declares the Dagger Android subcomponent that injects a MilestoneDetailFragment, plus a nested
 * Factory creating it.
 */
package com.cyvafen.milestonedetail;

import dagger.android.AndroidInjector;

public interface MilestoneDetailModule_ContributeMilestoneDetailFragment$MilestoneDetailFragmentSubcomponent extends AndroidInjector<MilestoneDetailFragment> {
  interface Factory extends AndroidInjector.Factory<MilestoneDetailFragment> {}
}
