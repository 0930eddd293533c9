package com.cyvafen.babytracker.presentation.fragment

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.cyvafen.babytracker.presentation.ui.feed.home.FeedHomeScreen

/**
 * Parameters mirror a navigation destination's content lambda: the animation scope and the back
 * stack entry for this screen.
 */
internal class FeedHomeComposable(
    private val fragment: BabyTrackerNavHomeFragment,
    private val navController: NavHostController
) {

    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The fragment's tab and new-entry flag are read on each composition, and the navigation
        // helpers are called at click time.
        FeedHomeScreen(
            tabIndex = fragment.tabId,
            shouldAddNewEntry = fragment.addNewEntry,
            onNavigateToReport = { navigateToReport(navController)(it) },
            onResetAndClose = { fragment.resetAndClose() },
            onNavigateToInfographic = { navigateToFeedInfographic(navController)() },
            onExpoLogo = { navController.navigateToExpoLogo() }
        )
    }
}
