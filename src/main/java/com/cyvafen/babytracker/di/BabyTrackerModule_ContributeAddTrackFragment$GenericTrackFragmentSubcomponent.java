/*
 * Lets Dagger inject the members of a GenericTrackFragment; the nested Factory builds that
 * injector from a given fragment instance.
 */
package com.cyvafen.babytracker.di;

import com.cyvafen.babytracker.addtrack.GenericTrackFragment;

import dagger.android.AndroidInjector;

public interface BabyTrackerModule_ContributeAddTrackFragment$GenericTrackFragmentSubcomponent extends AndroidInjector<GenericTrackFragment> {
  interface Factory extends AndroidInjector.Factory<GenericTrackFragment> {}
}
