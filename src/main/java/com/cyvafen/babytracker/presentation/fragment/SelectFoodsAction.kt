/*
 * Opens the food selection screen after saving the currently chosen foods on the calling back
 * stack entry.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.cyvafen.babytracker.presentation.nav.Screen
import com.cyvafen.babytracker.presentation.ui.solids.selectfoods.SelectedFood

internal class SelectFoodsAction(
    private val backStackEntry: NavBackStackEntry,
    private val navController: NavHostController
) : Function1<List<SelectedFood>, Unit> {

    override fun invoke(selectedFoods: List<SelectedFood>) {
        // The list is copied into an ArrayList, which SavedStateHandle accepts, and stored under
        // previously_selected_foods before navigating. A later change to the caller's list does
        // not alter the stored copy.
        backStackEntry.savedStateHandle["previously_selected_foods"] = ArrayList(selectedFoods)
        navController.navigate(
            Screen.SelectFoods.route
        )
    }
}
