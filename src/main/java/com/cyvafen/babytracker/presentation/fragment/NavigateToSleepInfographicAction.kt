/*
 * Pushes the sleep infographic destination onto the stack. SleepHomeDestination passes it as the
 * infographic callback.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.navigation.NavHostController
import com.cyvafen.babytracker.presentation.nav.Screen

internal class NavigateToSleepInfographicAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.SleepInfographic.route)
    }
}
