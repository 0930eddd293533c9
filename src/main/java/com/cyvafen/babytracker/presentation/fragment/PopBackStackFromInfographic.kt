/*
 * Closes the infographic by popping the current entry off the NavHostController back stack.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.navigation.NavHostController

internal class PopBackStackFromInfographic(private val navController: NavHostController) : () -> Unit {

    override operator fun invoke() {
        navController.popBackStack()
    }

}
