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
        // The fragment's tab and new-entry flag are read on each composition; the chosen tab is
        // kept in the back stack entry's saved state.
        FeedHomeScreen(
            deeplinkTabId = fragment.tabId,
            addNewEntry = fragment.addNewEntry,
            onNavigateToReport = NavigateToFeedReportAction(navController),
            onBackPress = FeedHomeCloseAction(fragment),
            onNavigateToInfographic = NavigateToFeedInfographicAction(navController),
            onTabIdSelected = SetFeedTabIdAction(navController)
        )
    }
}
