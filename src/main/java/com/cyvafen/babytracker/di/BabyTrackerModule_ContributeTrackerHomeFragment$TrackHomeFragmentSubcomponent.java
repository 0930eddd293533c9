/*
 * Lets Dagger inject a TrackHomeFragment's members; its nested Factory takes the fragment instance
 * and returns the AndroidInjector for it.
 */
package com.cyvafen.babytracker.di;

import com.cyvafen.babytracker.trackerhome.TrackHomeFragment;

import dagger.android.AndroidInjector;

public interface BabyTrackerModule_ContributeTrackerHomeFragment$TrackHomeFragmentSubcomponent extends AndroidInjector<TrackHomeFragment> {
  interface Factory extends AndroidInjector.Factory<TrackHomeFragment> {}
}
