/*
 * Renders the feed infographic screen inside a navigation destination, giving it a back action
 * built from the shared NavHostController.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.cyvafen.babytracker.presentation.ui.feed.infographic.FeedInfographicScreen

internal class FeedInfographicComposable(
    private val navController: NavHostController
) {

    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Going back only pops the back stack, returning to whichever destination opened the
        // infographic.
        FeedInfographicScreen(
            onGoBack = PopBackStackFromInfographic(navController)
        )
    }
}
