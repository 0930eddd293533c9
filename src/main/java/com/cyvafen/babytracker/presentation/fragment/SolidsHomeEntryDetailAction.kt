/*
 * Opens the solids add-entry screen for an existing entry by handing the entry over through the
 * home entry's savedStateHandle.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.cyvafen.babytracker.domain.dto.SolidEntryDetail
import com.cyvafen.babytracker.presentation.nav.Screen

internal class SolidsHomeEntryDetailAction(
    private val backStackEntry: NavBackStackEntry,
    private val navController: NavHostController
) : Function1<SolidEntryDetail, Unit> {

    override fun invoke(entryDetail: SolidEntryDetail) {
        // Stored under entry_detail before navigating to the same route that
        // SolidsHomeToAddEntryAction uses without setting this key.
        backStackEntry.savedStateHandle["entry_detail"] = entryDetail
        navController.navigate(
            Screen.SolidsAddEntry.route
        )
    }
}
