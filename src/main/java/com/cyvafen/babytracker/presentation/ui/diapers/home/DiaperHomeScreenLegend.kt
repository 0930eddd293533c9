/*
 * Draws the diaper graph legend across the full available width, with no parameters or state of
 * its own.
 */
package com.cyvafen.babytracker.presentation.ui.diapers.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cyvafen.babytracker.presentation.ui.diapers.components.GraphDiapersLegend

@Composable
internal fun DiaperHomeScreenLegend() {
    GraphDiapersLegend(
        modifier = Modifier.fillMaxWidth()
    )
}
