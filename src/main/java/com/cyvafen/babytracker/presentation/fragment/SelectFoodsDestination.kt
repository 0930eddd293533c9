/*
 * Shows the food picker, seeded with foods stored under "previously_selected_foods" on the
 * previous back-stack entry so an earlier selection can be edited. Back pops without saving. Next
 * goes to SaveSelectedFoodsAction, which writes the choice to that same previous entry and pops.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.cyvafen.babytracker.presentation.ui.solids.selectfoods.SelectFoodsScreen
import com.cyvafen.babytracker.presentation.ui.solids.selectfoods.SelectedFood

internal class SelectFoodsDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // get leaves the value in place, unlike the remove in AddSolidEntryDestination. orEmpty
        // turns a missing entry or key into an empty list, so the picker starts blank.
        val previousForEdit = navController.previousBackStackEntry
            ?.savedStateHandle
            ?.get<ArrayList<SelectedFood>>("previously_selected_foods")
            .orEmpty()

        SelectFoodsScreen(
            onBackPress = SelectFoodsBackAction(navController),
            onNextClick = SaveSelectedFoodsAction(navController),
            previouslySelectedFoods = previousForEdit
        )
    }
}
