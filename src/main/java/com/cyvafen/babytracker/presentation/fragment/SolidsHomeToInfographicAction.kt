/*
 * Navigates from the solids home screen to the solids infographic route, with no arguments or
 * saved state.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.navigation.NavHostController
import com.cyvafen.babytracker.presentation.nav.Screen

internal class SolidsHomeToInfographicAction(
    private val navController: NavHostController
) : Function0<Unit> {

    override fun invoke() {
        navController.navigate(
            Screen.SolidsInfographic.route
        )
    }
}
