/*
 * Hosts the baby tracker navigation inside the fragment. It picks a start screen from the
 * fragment's entry point and builds the graph through NavGraphContent, using a remembered
 * controller.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.cyvafen.babytracker.presentation.nav.Screen
import com.cyvafen.navigation.model.babytracker.BabyTrackerEntryPoint

@Composable
fun NavHostContent(fragment: BabyTrackerNavHomeFragment) {
    val navController = rememberNavController()
    // The when is used as a value with no else branch, so every entry point must map to a screen
    // here.
    val apiTest: Screen = when (fragment.babyTrackerEntryPoint) {
        BabyTrackerEntryPoint.SleepHome -> Screen.SleepHome
        BabyTrackerEntryPoint.PumpHome -> Screen.PumpHome
        BabyTrackerEntryPoint.FeedHome -> Screen.FeedHome
        // For solids, addNewEntry set to true makes the add-entry form the start destination
        // instead of the solids home.
        BabyTrackerEntryPoint.SolidsHome -> {
            if (fragment.addNewEntry) {
                Screen.SolidsAddEntry
            } else {
                Screen.SolidsHome
            }
        }
        BabyTrackerEntryPoint.DiaperHome -> Screen.DiaperHome
        BabyTrackerEntryPoint.GrowthHome -> Screen.GrowthHome
    }
    NavHost(
        navController = navController,
        startDestination = apiTest.route,
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        builder = NavGraphContent(
            fragment = fragment,
            navController = navController
        )
    )
}
