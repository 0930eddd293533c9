/*
 * Draws a one-row chart legend. On the left is a dashed-circle marker labeled with the baby's
 * name, and on the right is a solid dot for each Percentiles entry, in enum order. Both kinds of
 * item go through the private LegendItem, whose isDashed flag picks both the marker shape and the
 * label size.
 */
package com.cyvafen.babytracker.presentation.ui.growth.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.utils.enums.Percentiles
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.DashedCircle
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun GraphLegends(modifier: Modifier = Modifier, babyName: String) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The baby's entry is the only one drawn dashed, which sets it apart from the percentile
        // entries.
        LegendItem(
            isDashed = true,
            text = babyName,
            color = Color(Colors.airForceBlue)
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One item is drawn per enum entry, so adding an entry to Percentiles adds it to the
            // legend without touching this code. Each color is faded to 70% opacity.
            Percentiles.entries.forEach {
                LegendItem(
                    text = stringResource(it.label),
                    color = it.color.copy(alpha = 0.7f)
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun GraphLegendsPreview() {
    GraphLegends(
        modifier = Modifier.fillMaxWidth(),
        babyName = "Alex"
    )
}

@Composable
private fun LegendItem(isDashed: Boolean = false, text: String, color: Color) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // isDashed picks the marker: DashedCircle in the given color, or otherwise an 8 dp filled
        // circle.
        if (isDashed) {
            DashedCircle(color)
        } else {
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .background(color, CircleShape)
            )
        }
        // The label size is 10 for the dashed item and 8 otherwise. The text color is always the
        // fixed tundora resource, not the marker color.
        Text(
            text = text,
            style = Typography.proximaNovaWithWeight(
                size = if (isDashed) 10 else 8,
                fontWeight = FontWeight.Bold
            )
                .copy(
                    color = colorResource(R.color.tundora)
                )
        )
    }
}
