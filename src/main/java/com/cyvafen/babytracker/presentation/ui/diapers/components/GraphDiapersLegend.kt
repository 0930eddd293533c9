/*
 * Builds the legend for the diaper graph as one centered row, pairing each diaper kind's label
 * with a bullet color and drawing each pair through GraphLegendItem.
 */
package com.cyvafen.babytracker.presentation.ui.diapers.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.GraphLegendItem
import com.cyvafen.utilitiesandroid.R as UtilitiesR

@Composable
private fun GraphDiapersLegendPreview() {
    GraphDiapersLegend(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
    )
}

@Composable
fun GraphDiapersLegend(modifier: Modifier = Modifier) {
    // List order sets the left-to-right order of the legend items.
    val diaperTypes = listOf(
        R.string.baby_tracker_pee to UtilitiesR.color.lightHindsight,
        R.string.baby_tracker_poop to UtilitiesR.color.purpleGentian,
        R.string.baby_tracker_mixed to UtilitiesR.color.bijouBlue,
    )

    // spacedBy puts 16 dp between items, and its centering keeps the group in the middle when the
    // row is wider than its content.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each Pair is destructured and passed on as resource IDs.
        diaperTypes.forEach { (textResId, colorResId) ->
            GraphLegendItem(
                text = textResId,
                bulletColor = colorResId,
            )
        }
    }
}
