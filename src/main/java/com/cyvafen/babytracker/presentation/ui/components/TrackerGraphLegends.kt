/*
 * Declares a preview annotation sized like a phone, and the legend row drawn under a tracker
 * graph, with one dot and label per series. Each Triple is read in order as name, color and
 * amount, so callers must build them in that order. The pairs are placed left to right in a single
 * row that does not wrap.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The tracker graph's previews on a phone-sized canvas.
 */
@Preview(showBackground = true, widthDp = 360, heightDp = 640)
annotation class DevicePreviews

/**
 * Legend under a tracker graph: for each series its color, its name and its amount.
 */
@Composable
fun TrackerGraphLegends(
    modifier: Modifier = Modifier,
    items: List<Triple<String, Color, Float>>,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        items.forEach { (name, color, amount) ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The Box has no content, so its 8 dp size is what makes the background circle
                // visible.
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(color, CircleShape)
                )
                // toInt truncates toward zero, not rounding: 2.9f shows as "Wet 2" for a series
                // named Wet, and -0.5f shows as 0. Name and number are joined by one space.
                Text(
                    text = "$name ${amount.toInt()}",
                    style = Typography.proximaNovaWithWeight(12).copy(color = Color(Colors.tundora)),
                )
            }
        }
    }
}
