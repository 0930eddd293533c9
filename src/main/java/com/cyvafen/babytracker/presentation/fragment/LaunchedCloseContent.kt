/*
 * Destination body that draws nothing and closes the hosting fragment from a launched effect.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry

// Closes the fragment once as soon as this destination is composed.
internal class LaunchedCloseContent(
    val fragment: BabyTrackerNavHomeFragment,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Unit is the only key, so the close runs once on entering composition and is not
        // relaunched by recomposition. CloseFragmentEffect is the effect block, not a second key.
        LaunchedEffect(
            Unit,
            CloseFragmentEffect(fragment),
        )
    }
}
