/*
 * Lets Dagger fill a TrackFeedFragment's injected members; the nested Factory returns an
 * AndroidInjector for the fragment it receives.
 */
package com.cyvafen.babytracker.di;

import com.cyvafen.babytracker.addtrack.TrackFeedFragment;

import dagger.android.AndroidInjector;

public interface BabyTrackerModule_ContributeTrackFeedFragment$TrackFeedFragmentSubcomponent extends AndroidInjector<TrackFeedFragment> {
  interface Factory extends AndroidInjector.Factory<TrackFeedFragment> {}
}
