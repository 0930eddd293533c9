/*
 * Renders the sleep home screen and binds its callbacks. The fragment's addNewEntry handler is
 * passed straight through, and back closes the whole flow through resetAndClose. The infographic
 * and report actions push new destinations onto this controller, and fresh action instances are
 * built on each recomposition.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.cyvafen.babytracker.presentation.ui.sleep.home.SleepHomeScreen

internal class SleepHomeDestination(
    private val fragment: BabyTrackerNavHomeFragment,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        SleepHomeScreen(
            addNewEntry = fragment.addNewEntry,
            onBackPress = SleepHomeCloseAction(fragment),
            onNavigateToInfographic = NavigateToSleepInfographicAction(navController),
            onNavigateToReport = NavigateToSleepReportAction(navController)
        )
    }
}
