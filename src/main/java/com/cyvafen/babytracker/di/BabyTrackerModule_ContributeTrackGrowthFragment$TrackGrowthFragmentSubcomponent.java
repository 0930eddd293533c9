/*
 * Injector for TrackGrowthFragment; Dagger uses the nested Factory to create it from the fragment,
 * then injects that fragment's members.
 */
package com.cyvafen.babytracker.di;

import com.cyvafen.babytracker.addtrack.TrackGrowthFragment;

import dagger.android.AndroidInjector;

public interface BabyTrackerModule_ContributeTrackGrowthFragment$TrackGrowthFragmentSubcomponent extends AndroidInjector<TrackGrowthFragment> {
  interface Factory extends AndroidInjector.Factory<TrackGrowthFragment> {}
}
