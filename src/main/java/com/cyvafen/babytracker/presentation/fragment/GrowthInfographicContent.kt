/*
 * Navigation destination that shows the growth infographic. Its back click pops only the Compose
 * navigation stack and leaves the hosting fragment open.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.cyvafen.babytracker.presentation.ui.growth.infographic.GrowthInfographicScreen

internal class GrowthInfographicContent(
    val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        GrowthInfographicScreen(
            onBackClick = PopBackStackAction(navController),
        )
    }
}
