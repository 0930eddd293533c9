package com.cyvafen.babytracker.presentation.fragment

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.cyvafen.babytracker.presentation.ui.healthcheck.HealthTrackerScreen

/**
 * Route content for the health check overview inside the tracker's own navigation: the overview
 * opens on the entry point the fragment was started with. Nothing is read from the back stack entry.
 */
internal class HealthCheckScreen(private val fragment: BabyTrackerNavHomeFragment) {

    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        HealthTrackerScreen(entryPointId = fragment.babyTrackerEntryPoint.id)
    }
}
