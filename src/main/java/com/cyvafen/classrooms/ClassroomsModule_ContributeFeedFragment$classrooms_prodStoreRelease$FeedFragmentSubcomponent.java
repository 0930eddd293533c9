/*
 * Declares the dagger-android injector for FeedFragment; its nested Factory creates an injector
 * from a given fragment instance.
 */
package com.cyvafen.classrooms;

import com.cyvafen.classrooms.feed.FeedFragment;

import dagger.android.AndroidInjector;

public interface ClassroomsModule_ContributeFeedFragment$classrooms_prodStoreRelease$FeedFragmentSubcomponent extends AndroidInjector<FeedFragment> {
  public interface Factory extends AndroidInjector.Factory<FeedFragment> {
  }
}
