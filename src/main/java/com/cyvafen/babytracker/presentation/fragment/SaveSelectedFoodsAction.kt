/*
 * Hands the chosen foods back to the screen below the picker, then pops the picker.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.navigation.NavHostController
import com.cyvafen.babytracker.presentation.ui.solids.selectfoods.SelectedFood

internal class SaveSelectedFoodsAction(private val navController: NavHostController) :
    (List<SelectedFood>) -> Unit {
    override fun invoke(selectedFoods: List<SelectedFood>) {
        // This must run before popBackStack, because the pop makes this entry current. ArrayList
        // matches the type that AddSolidEntryDestination reads.
        navController.previousBackStackEntry?.savedStateHandle
            ?.set(KEY_SELECTED_FOODS, ArrayList(selectedFoods))
        navController.popBackStack()
    }

    companion object {
        const val KEY_SELECTED_FOODS = "selected_foods"
    }
}
