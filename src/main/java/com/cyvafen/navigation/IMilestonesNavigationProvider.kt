/*
 * Returns the milestones home and update Fragments, plus a premium DialogFragment, each from a
 * Source except the update screen; isUpdate defaults to false.
 */
package com.cyvafen.navigation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.cyvafen.model.events.eventvalues.Source

interface IMilestonesNavigationProvider {
    fun provideMilestonesHomeFragment(source: Source): Fragment
    fun provideUpdateMilestonesFragment(isUpdate: Boolean = false): Fragment
    fun provideGoPremiumDialog(source: Source): DialogFragment
}
