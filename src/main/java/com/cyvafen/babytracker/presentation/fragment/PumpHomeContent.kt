/*
 * Destination body for the pump home screen. It wires infographic and report navigation to the
 * navigation controller and routes going back to a full reset and close of the hosting fragment.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.cyvafen.babytracker.presentation.ui.pump.home.PumpHomeScreen

internal class PumpHomeContent(
    val fragment: BabyTrackerNavHomeFragment,
    val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        PumpHomeScreen(
            addNewEntry = fragment.addNewEntry,
            onNavigateToInfographic = NavigateToPumpInfographic(navController = navController),
            onNavigateToReport = NavigateToPumpReport(navController = navController),
            onGoBack = PumpHomeResetAction(fragment = fragment),
        )
    }
}
