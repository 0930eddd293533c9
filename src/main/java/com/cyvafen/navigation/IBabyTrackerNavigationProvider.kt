package com.cyvafen.navigation

import androidx.fragment.app.Fragment

interface IBabyTrackerNavigationProvider {
    fun provideBabyTrackerNavFragment(babyName: String, babyId: Int, isFirst: Boolean, planId: Int?): Fragment
    /**
     * babyId may be null for the health tracker, unlike the nav fragment, which needs an id.
     */
    fun provideBabyHealthTrackerFragment(babyName: String, babyId: Int?, isFirst: Boolean, planId: Int?): Fragment
}
