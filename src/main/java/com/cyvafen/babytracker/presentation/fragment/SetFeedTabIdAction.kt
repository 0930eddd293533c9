/*
 * Stores the given tab id under "feed_tab_id" in the current entry's saved state. If there is no
 * current entry, it does nothing.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.navigation.NavHostController

internal class SetFeedTabIdAction(private val navController: NavHostController) : (Int) -> Unit {
    override fun invoke(type: Int) {
        navController.currentBackStackEntry
            ?.savedStateHandle
            ?.set("feed_tab_id", type)
    }
}
