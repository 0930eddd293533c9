/*
 * Opens the report destination for the growth category over a caller-chosen number of days.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.navigation.NavHostController

import com.cyvafen.babytracker.presentation.nav.Screen
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption

internal class NavigateToReport(private val navController: NavHostController) : (Int) -> Unit {

    override operator fun invoke(numberOfDays: Int) {
        // Fills the route template's placeholders; for example, 7 days puts the Growth type id in
        // {category_id} and 7 in {number_of_days}.
        val route = Screen.Report.route
            .replace("{category_id}", BabyTrackOption.Growth.typeId.toString())
            .replace("{number_of_days}", numberOfDays.toString())

        navController.navigate(route)
    }

}
