/*
 * Works like the diaper report navigation but uses the pump category id. For example, 30 days
 * fills {number_of_days} with 30, and each call pushes a new report entry.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.navigation.NavHostController
import com.cyvafen.babytracker.presentation.nav.Screen
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption

internal class NavigateToPumpReport(
    val navController: NavHostController,
) : (Int) -> Unit {
    override fun invoke(numberOfDays: Int) {
        navController.navigate(
            Screen.Report.route
                .replace("{category_id}", BabyTrackOption.Pump.typeId.toString())
                .replace("{number_of_days}", numberOfDays.toString())
        )
    }
}
