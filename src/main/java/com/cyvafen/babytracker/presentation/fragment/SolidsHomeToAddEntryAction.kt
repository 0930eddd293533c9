/*
 * Opens the solids add-entry route without storing an entry_detail, unlike
 * SolidsHomeEntryDetailAction, which uses the same route.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.navigation.NavHostController
import com.cyvafen.babytracker.presentation.nav.Screen

internal class SolidsHomeToAddEntryAction(
    private val navController: NavHostController
) : Function0<Unit> {

    override fun invoke() {
        navController.navigate(
            Screen.SolidsAddEntry.route
        )
    }
}
