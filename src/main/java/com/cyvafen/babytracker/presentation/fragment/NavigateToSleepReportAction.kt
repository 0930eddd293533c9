/*
 * Opens the report screen for sleep by filling the route's two placeholders. For example, days =
 * 30 writes "30" into {number_of_days}, and the sleep type id fills {category_id}.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.navigation.NavHostController
import com.cyvafen.babytracker.presentation.nav.Screen
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption

internal class NavigateToSleepReportAction(
    private val navController: NavHostController
) : (Int) -> Unit {
    override fun invoke(days: Int) {
        navController.navigate(
            Screen.Report.route
                .replace("{category_id}",     BabyTrackOption.Sleep.typeId.toString())
                .replace("{number_of_days}",  days.toString())
        )
    }
}
