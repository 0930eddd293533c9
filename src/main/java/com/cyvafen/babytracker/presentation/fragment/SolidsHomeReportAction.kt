/*
 * Navigates to the report screen for the solids category over a chosen number of days.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.navigation.NavHostController
import com.cyvafen.babytracker.presentation.nav.Screen
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption

internal class SolidsHomeReportAction(
    private val navController: NavHostController
) : Function1<Int, Unit> {

    override fun invoke(numberOfDays: Int) {
        // Fills the placeholders by plain text replacement. For example, numberOfDays 7 turns
        // {number_of_days} into 7, and a placeholder absent from the template is left unchanged.
        val route = Screen.Report.route
            .replace("{category_id}", BabyTrackOption.Solid.typeId.toString())
            .replace("{number_of_days}", numberOfDays.toString())
        navController.navigate(route)
    }
}
