/*
 * Callback that pops one entry off the Compose navigation stack, not the fragment back stack.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.navigation.NavHostController

internal class PopBackStackAction(
    val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
