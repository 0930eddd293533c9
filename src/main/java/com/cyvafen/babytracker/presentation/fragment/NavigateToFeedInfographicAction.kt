/*
 * Pushes the feed infographic destination onto the stack when invoked, fitting anywhere a
 * no-argument callback is expected.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.navigation.NavHostController
import com.cyvafen.babytracker.presentation.nav.Screen

// ── FEED HOME ─────────────────────────────────────────────────────────────────

internal class NavigateToFeedInfographicAction(private val navController: NavHostController) :
    () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.FeedInfographic.route)
    }
}
