/*
 * Renders the solids home screen and wires callbacks for reset, infographic, adding, editing and
 * reports. It also passes an entry-added flag kept in this entry's savedStateHandle, which
 * EntryAddedPopAction sets to true and SolidsHomeResetEntryAddedAction sets to false.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.cyvafen.babytracker.presentation.ui.solids.home.SolidsHomeScreen

internal class SolidsHomeDestination(
    private val fragment: BabyTrackerNavHomeFragment,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Observed as lifecycle-aware Compose state that defaults to false when the key is unset.
        // Any write to entry_added recomposes the screen with the new value.
        val entryAdded = backStackEntry.savedStateHandle
            .getStateFlow("entry_added", false)
            .collectAsStateWithLifecycle()
        SolidsHomeScreen(
            SolidsHomeResetAction(fragment),
            SolidsHomeToInfographicAction(navController),
            SolidsHomeToAddEntryAction(navController),
            SolidsHomeEntryDetailAction(backStackEntry, navController),
            SolidsHomeReportAction(navController),
            SolidsHomeResetEntryAddedAction(backStackEntry),
            entryAdded.value
        )
    }
}
