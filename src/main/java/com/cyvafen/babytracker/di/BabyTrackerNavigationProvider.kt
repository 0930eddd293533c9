/*
 * Builds the fragments for the baby tracker's home and health tracker screens, passing each
 * caller's arguments to that fragment's own factory method.
 */
package com.cyvafen.babytracker.di

import androidx.fragment.app.Fragment
import com.cyvafen.babytracker.presentation.fragment.BabyTrackerHealthTrackerFragment
import com.cyvafen.babytracker.presentation.fragment.BabyTrackerNavHomeFragment
import com.cyvafen.navigation.IBabyTrackerNavigationProvider

class BabyTrackerNavigationProvider: IBabyTrackerNavigationProvider {
    override fun provideBabyTrackerNavFragment(
        source: String,
        position: Int,
        shouldOpenAdding: Boolean,
        trackerId: Int?
    ): Fragment {
        // All four arguments are forwarded unchanged, so position here is always non-null.
        return BabyTrackerNavHomeFragment.newInstance(source, position, shouldOpenAdding, trackerId)
    }

    override fun provideBabyHealthTrackerFragment(
        source: String,
        position: Int?,
        shouldOpenAdding: Boolean,
        trackerId: Int?
    ): Fragment {
        // Unlike the home screen, position may be null here and is forwarded as is.
        return BabyTrackerHealthTrackerFragment.newInstance(source, position, shouldOpenAdding, trackerId)
    }
}
