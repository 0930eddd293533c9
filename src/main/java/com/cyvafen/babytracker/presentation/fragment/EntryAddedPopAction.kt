/*
 * Closes an add-entry screen and signals that an entry was saved, either through the previous
 * entry's saved state or through the fragment's event bus.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.navigation.NavHostController
import com.cyvafen.utilitiesandroid.eventbus.babytracker.LastHealth

internal class EntryAddedPopAction(
    private val navController: NavHostController,
    private val fragment: BabyTrackerNavHomeFragment
) : Function0<Unit> {

    override fun invoke() {
        val previous = navController.previousBackStackEntry
        previous?.savedStateHandle?.set("entry_added", true)
        // With no previous entry there is no handle to flag, so the change is published as
        // LastHealth.OnEntryChange instead.
        if (previous == null) {
            fragment.lastHealthChangeEventBus.accept(LastHealth.OnEntryChange)
        }
        val popped = navController.popBackStack()
        // False means nothing could be popped, so the fragment resets and closes.
        if (!popped) {
            fragment.resetAndClose()
        }
    }
}
