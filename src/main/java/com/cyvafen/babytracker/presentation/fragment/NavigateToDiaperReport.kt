/*
 * Opens the report screen for the diaper category by substituting the category id and day count
 * into the report route template. For 7 days, {number_of_days} becomes 7.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.navigation.NavHostController
import com.cyvafen.babytracker.presentation.nav.Screen
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption

internal class NavigateToDiaperReport(
    val navController: NavHostController,
) : (Int) -> Unit {
    override fun invoke(numberOfDays: Int) {
        navController.navigate(
            Screen.Report.route
                .replace("{category_id}", BabyTrackOption.Diaper.typeId.toString())
                .replace("{number_of_days}", numberOfDays.toString())
        )
    }
}
