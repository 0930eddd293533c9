/*
 * Holds one composable lambda that draws the pump graph legend at full width, kept in an object so
 * callers share a single instance.
 */
package com.cyvafen.babytracker.presentation.ui.pump.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.cyvafen.babytracker.presentation.ui.pump.components.GraphPumpLegend

/**
 * The lambda is built once, on first access to the object.
 */
internal object PumpHomeScreenSingletons {

    // --- Full-width pump graph legend ---
    val `lambda-1`: @Composable () -> Unit = {
        GraphPumpLegend(Modifier.fillMaxWidth())
    }
}
