/*
 * Renders the sleep infographic screen with one back callback. That callback pops this destination
 * off the stack and returns to the screen that opened it, such as sleep home.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.cyvafen.babytracker.presentation.ui.sleep.infographic.SleepInfographicScreen

internal class SleepInfographicDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        SleepInfographicScreen(
            onGoBack = SleepInfographicBackAction(navController)
        )
    }
}
