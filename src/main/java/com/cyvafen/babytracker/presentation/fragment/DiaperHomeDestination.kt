/*
 * Renders the diaper home screen for one navigation destination. Its callbacks are built from the
 * host fragment and the nav controller, and the add-entry deep link value is passed straight
 * through.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.cyvafen.babytracker.presentation.ui.diapers.home.DiaperHomeScreen

internal class DiaperHomeDestination(
    private val fragment: BabyTrackerNavHomeFragment,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // New action objects are made on every recomposition, and fragment.addNewEntry is read
        // again each time, so the screen always gets the fragment's current value.
        DiaperHomeScreen(
            DiaperHomeResetAction(fragment),
            NavigateToDiaperReport(navController),
            NavigateToDiapersInfographic(navController),
            addNewEntryDeepLink = fragment.addNewEntry
        )
    }
}
