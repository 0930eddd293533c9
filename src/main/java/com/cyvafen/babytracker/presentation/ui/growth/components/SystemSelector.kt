/*
 * Draws a header row pairing a percentiles-chart title with a two-segment toggle that picks metric
 * or non-metric units for the current growth type. The composable holds no selection state of its
 * own: the caller passes showInMetricSystem in and gets each click back through onSystemSelected.
 * A segment counts as selected when its belongsToMetric equals showInMetricSystem, and that one
 * test sets both its background and its font weight.
 */
package com.cyvafen.babytracker.presentation.ui.growth.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.utils.enums.GrowthType
import com.cyvafen.babytracker.utils.enums.MeasureType
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview(showBackground = true)
@Composable
fun SystemSelectorPreview() {
    // The empty trailing lambda is onSystemSelected, so clicks in the preview change nothing.
    SystemSelector(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        currentGrowthType = GrowthType.WEIGHT,
        showInMetricSystem = true,
    ) {

    }
}

@Composable
fun SystemSelector(
    modifier: Modifier = Modifier,
    currentGrowthType: GrowthType,
    showInMetricSystem: Boolean,
    onSystemSelected: (Boolean) -> Unit,
) {

    // Weight uses the first two measure units, height and head the next two
    val list = remember(currentGrowthType) {
        // The list is remembered keyed on the growth type, so it is rebuilt when the growth
        // type changes.
        when (currentGrowthType) {
            // The slice picks entries by index, so it depends on the declaration order of
            // MeasureType; reordering that enum would show the wrong units.
            GrowthType.WEIGHT -> MeasureType.entries.slice(0..1)
            GrowthType.HEIGHT, GrowthType.HEAD -> MeasureType.entries.slice(2..3)
        }
    }

    // The weights 2f and 1f split the row's width two to one between the title and the toggle.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(2f),
            text = stringResource(id = R.string.baby_tracker_percentiles_chart),
            style = Typography.proximaNovaWithWeight(size = 14, fontWeight = FontWeight.Bold)
                .copy(color = colorResource(UtilitiesR.color.tundora))
        )
        // IntrinsicSize.Min makes every segment as tall as the tallest one, and clipping before
        // the border keeps the segment backgrounds inside the rounded corners.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .clip(shape = ShapeDefaults.ExtraSmall)
                .border(0.5.dp, Color(Colors.gallery), ShapeDefaults.ExtraSmall)
                .weight(1f),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // Each segment takes weight 1f, so the two segments share the toggle's width equally.
            list.forEach { tab ->
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clickable {
                            // Reports the segment's own system rather than flipping the current
                            // one, so clicking the segment already selected sends the same value
                            // again.
                            onSystemSelected(tab.belongsToMetric)
                        }
                        .background(
                            color = if (showInMetricSystem == tab.belongsToMetric) Color.White else Color(
                                Colors.gallery
                            )
                        )
                        .border(1.dp, Color(Colors.iron))
                        .padding(horizontal = 0.dp, vertical = 8.dp), contentAlignment = Alignment.Center
                ) {
                    // The text turns bold under the same condition that turns the background
                    // white.
                    Text(
                        text = stringResource(id = tab.symbol),
                        color = Color(Colors.tundora),
                        style = Typography.proximaNovaWithWeight(
                            size = 14,
                            fontWeight = if (showInMetricSystem == tab.belongsToMetric) FontWeight.Bold else FontWeight.Normal
                        )
                    )
                }
            }
        }
    }
}
