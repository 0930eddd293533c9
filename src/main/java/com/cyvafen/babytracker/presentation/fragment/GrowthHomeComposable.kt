/*
 * Renders the growth home screen, passing the fragment's current tab and new-entry flag and wiring
 * its callbacks: report and infographic navigation go through the NavHostController, while closing
 * goes back through the fragment.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.cyvafen.babytracker.presentation.ui.growth.home.GrowthHomeScreen

internal class GrowthHomeComposable(
    private val fragment: BabyTrackerNavHomeFragment,
    private val navController: NavHostController
) {

    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The fragment's tab and flag are read afresh each time this composes; nothing here keeps
        // a copy of them.
        GrowthHomeScreen(
            tabIndex = fragment.tabId,
            shouldAddNewEntry = fragment.addNewEntry,
            onNavigateToReport = NavigateToReport(navController),
            onResetAndClose = ResetAndCloseAction(fragment),
            onNavigateToInfographic = NavigateToGrowthInfographic(navController)
        )
    }
}
