/*
 * Closes the solids infographic by popping the back stack and ignores popBackStack's Boolean
 * result.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.navigation.NavHostController

internal class SolidsInfographicPopAction(
    private val navController: NavHostController
) : Function0<Unit> {

    override fun invoke() {
        navController.popBackStack()
    }
}
