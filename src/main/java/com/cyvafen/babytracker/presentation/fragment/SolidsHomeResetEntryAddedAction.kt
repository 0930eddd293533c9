/*
 * Sets the entry_added flag on the given back stack entry to false, which SolidsHomeDestination
 * observes.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.navigation.NavBackStackEntry

internal class SolidsHomeResetEntryAddedAction(
    private val backStackEntry: NavBackStackEntry
) : Function0<Unit> {

    override fun invoke() {
        backStackEntry.savedStateHandle["entry_added"] = false
    }
}
