/*
 * Navigation callback that opens the diapers infographic destination on the given controller.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.navigation.NavHostController
import com.cyvafen.babytracker.presentation.nav.Screen

internal class NavigateToDiapersInfographic(
    val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.DiapersInfographic.route)
    }
}
