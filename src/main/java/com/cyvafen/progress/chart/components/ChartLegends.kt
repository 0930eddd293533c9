/*
 * Draws a centered legend row for a chart. The first entry uses the passed name as its label and
 * has a dashed circle as its marker. Four entries follow, each pairing a string resource with a
 * filled dot in a resource color. ChartLegends builds these label and color pairs and hands each
 * one to the private Legend composable, which lays out the marker, a gap and the label. The
 * preview shows the row on two device profiles.
 */
package com.cyvafen.progress.chart.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.progress.R
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.DashedCircle
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Both previews use a fixed 20dp height and a sample name, so they show how the row fits narrow
 * and wide screens.
 */
@Preview(device = "id:pixel_8", showBackground = true)
@Preview(device = "id:small_phone", showBackground = true)
@Composable
private fun ChartLegendsPreview() {
    ChartLegends(
        modifier = Modifier
            .fillMaxWidth()
            .height(20.dp),
        babyName = "Alex"
    )
}

@Composable
fun ChartLegends(
    modifier: Modifier = Modifier,
    babyName: String
) {

    // Percentile label resources paired with their legend colors
    val metadata = listOf(
        R.string.progress_chart_ten to color.kumquat,
        R.string.progress_chart_twenty_five to color.cyvafenGreen,
        R.string.progress_chart_seventy_five to color.cyvafenGreen,
        R.string.progress_chart_ninety to color.perano
    )

    // The caller's modifier applies only to this outer row. Each entry sets its own horizontal
    // padding.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The name entry gets 16dp of side padding, while the other entries get 5dp, which sets it
        // apart from the entries after it.
        Legend(
            modifier = Modifier.padding(horizontal = 16.dp),
            label = babyName,
            color = colorResource(color.air_force_blue),
            isDashedLegend = true,
        )

        // Entries appear in list order. The twenty-five and seventy-five entries map to the same
        // color resource, so their dots look the same.
        for ((textId, colorId) in metadata) {
            Legend(
                modifier = Modifier.padding(horizontal = 5.dp),
                label = stringResource(textId),
                color = colorResource(colorId)
            )
        }
    }
}

/**
 * Legend has an expression body that returns a single Row holding the marker, a 6dp gap and the
 * label.
 */
@Composable
private fun Legend(
    modifier: Modifier = Modifier,
    label: String,
    color: Color,
    isDashedLegend: Boolean = false
) = Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
) {
    // Only the dashed flag picks the marker, either DashedCircle or a filled 10dp dot.
    if (isDashedLegend) {
        DashedCircle(color)
    } else {
        // The clip comes before the background, so the fill is painted only inside the circle.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(color)
                .size(10.dp)
        )
    }

    Spacer(Modifier.width(6.dp))

    // The label uses the same color resource in every entry, whatever the marker's color is.
    Text(
        text = label,
        style = Typography
            .proximaNovaWithWeight(10, FontWeight.W700)
            .copy(color = colorResource(com.cyvafen.utilitiesandroid.R.color.lochmara))
    )
}
