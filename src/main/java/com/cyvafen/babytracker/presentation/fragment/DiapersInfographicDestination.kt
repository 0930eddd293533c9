/*
 * Renders the diapers infographic screen as a navigation destination and gives it a single
 * callback that pops the back stack.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.cyvafen.babytracker.presentation.ui.diapers.infographic.DiapersInfographicScreen

internal class DiapersInfographicDestination(
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The pop action uses the same nav controller that hosts this destination, so closing
        // returns to the entry below it.
        DiapersInfographicScreen(DiapersInfographicPopAction(navController))
    }
}
