/*
 * Navigates to the growth infographic destination by its fixed route, with no arguments, each time
 * it is invoked.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.navigation.NavHostController

import com.cyvafen.babytracker.presentation.nav.Screen

internal class NavigateToGrowthInfographic(private val navController: NavHostController) : () -> Unit {

    override operator fun invoke() {
        navController.navigate(Screen.GrowthInfographic.route)
    }

}
