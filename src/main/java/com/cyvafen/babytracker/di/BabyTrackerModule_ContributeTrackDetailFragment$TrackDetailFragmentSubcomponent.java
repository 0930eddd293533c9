/*
 * Injector type for TrackDetailFragment: AndroidInjector injects its members, and the nested
 * Factory creates one from a fragment instance.
 */
package com.cyvafen.babytracker.di;

import com.cyvafen.babytracker.detail.TrackDetailFragment;

import dagger.android.AndroidInjector;

public interface BabyTrackerModule_ContributeTrackDetailFragment$TrackDetailFragmentSubcomponent extends AndroidInjector<TrackDetailFragment> {
  interface Factory extends AndroidInjector.Factory<TrackDetailFragment> {}
}
