/*
 * Pops the top navigation entry. If popBackStack returns false because nothing was popped, it has
 * the fragment reset and close instead.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.navigation.NavHostController

internal class PopOrResetAction(
    private val navController: NavHostController,
    private val fragment: BabyTrackerNavHomeFragment
) : Function0<Unit> {

    override fun invoke() {
        val popped = navController.popBackStack()
        if (!popped) {
            fragment.resetAndClose()
        }
    }
}
