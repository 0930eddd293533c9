/*
 * Renders the tracker report, taking category and day count from this entry's arguments and the
 * starting tab from the previous entry's saved state.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.cyvafen.babytracker.presentation.ui.report.TrackerReportScreen

internal class TrackerReportComposable(
    private val navController: NavHostController
) {

    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The entry below this one on the stack; null when the report is the first destination.
        val previousEntry = navController.previousBackStackEntry
        // Tab stored by the previous screen, if any
        val defaultTabId = previousEntry?.savedStateHandle?.get<Int>("feed_tab_id") ?: 0
        // Missing arguments fall back to 0, both when the bundle is null and, through getInt, when
        // the key is absent.
        val numberOfDays = backStackEntry.arguments?.getInt("number_of_days") ?: 0
        val categoryId = backStackEntry.arguments?.getInt("category_id") ?: 0

        TrackerReportScreen(
            categoryId = categoryId,
            numberOfDays = numberOfDays,
            tabId = defaultTabId,
            onBack = PopBackStackFromReport(navController)
        )
    }
}
