package com.cyvafen.navigation

import androidx.fragment.app.Fragment

interface IBabyTrackerNavigationProvider {
    fun provideBabyTrackerNavFragment(source: String, position: Int, shouldOpenAdding: Boolean, trackerId: Int?): Fragment
    /**
     * position may be null for the health tracker, unlike the nav fragment, which needs one.
     */
    fun provideBabyHealthTrackerFragment(source: String, position: Int?, shouldOpenAdding: Boolean, trackerId: Int?): Fragment
}
