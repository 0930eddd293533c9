/*
 * Back handler for the sleep infographic. It pops the top destination, returning to the screen
 * beneath it on the back stack.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.navigation.NavHostController

// ── SLEEP INFOGRAPHIC ─────────────────────────────────────────────────────────

internal class SleepInfographicBackAction(private val navController: NavHostController) :
    () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
