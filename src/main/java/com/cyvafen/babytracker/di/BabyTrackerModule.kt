/*
 * Declares a Dagger module whose abstract methods each stand for one view-based tracker fragment.
 * Dagger's annotation processing generates an injector subcomponent for each method, so each
 * fragment can be member-injected once a component that includes this module is built.
 */
package com.cyvafen.babytracker.di

import com.cyvafen.babytracker.addtrack.GenericTrackFragment
import com.cyvafen.babytracker.addtrack.TrackFeedFragment
import com.cyvafen.babytracker.addtrack.TrackGrowthFragment
import com.cyvafen.babytracker.detail.TrackDetailFragment
import com.cyvafen.babytracker.trackerhome.TrackHomeFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The view-based tracker screens' injectors: each method names the fragment whose
 * BabyTrackerModule_Contribute*Subcomponent injects it.
 */
@Module
abstract class BabyTrackerModule {

    /**
     * Dagger reads only the return type here: it decides which fragment class the generated
     * injector serves, so changing it retargets injection whatever the method is called.
     */
    @ContributesAndroidInjector
    abstract fun contributeTrackerHomeFragment(): TrackHomeFragment

    @ContributesAndroidInjector
    abstract fun contributeAddTrackFragment(): GenericTrackFragment

    @ContributesAndroidInjector
    abstract fun contributeTrackFeedFragment(): TrackFeedFragment

    @ContributesAndroidInjector
    abstract fun contributeTrackGrowthFragment(): TrackGrowthFragment

    @ContributesAndroidInjector
    abstract fun contributeTrackDetailFragment(): TrackDetailFragment
}
