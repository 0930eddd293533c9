/*
 * Draws the pump graph's legend as one vertically centered row: a left-breast item bulleted in
 * mistyMemories and a right-breast item in roseBloom, each drawn by GraphLegendItem, with 16 dp
 * between them and the group centered.
 */
package com.cyvafen.babytracker.presentation.ui.pump.components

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
import com.cyvafen.utilitiesandroid.R as UtilR

@Composable
fun GraphPumpLegend(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each pair holds a string resource id and a color resource id, and list order sets the
        // left-to-right order of the items.
        listOf(
            R.string.label_left_breast to UtilR.color.mistyMemories,
            R.string.label_right_breast to UtilR.color.roseBloom
        ).forEach {
            GraphLegendItem(
                text = it.first,
                bulletColor = it.second
            )
        }
    }
}

@Composable
private fun GraphPumpLegendPreview() {
    // Fills the full width so the centered spacing shows.
    GraphPumpLegend(Modifier.padding(8.dp).fillMaxWidth())
}
