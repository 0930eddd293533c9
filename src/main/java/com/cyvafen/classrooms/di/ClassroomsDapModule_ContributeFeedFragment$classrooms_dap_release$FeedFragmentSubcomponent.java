/*
 * Dagger subcomponent that injects a FeedFragment; its nested Factory creates the subcomponent
 * from the fragment instance it receives.
 */
package com.cyvafen.classrooms.di;

import com.cyvafen.classrooms.feed.FeedFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ClassroomsDapModule_ContributeFeedFragment$classrooms_dap_release$FeedFragmentSubcomponent extends AndroidInjector<FeedFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<FeedFragment> {}
}
