/*
 * Shows the latest measurement for the selected growth type as a card with a matching icon and
 * label. The icon and label resource ids are remembered per growth type. The value text is rebuilt
 * on every composition from the optional measurements and the unit system, and falls back to "---"
 * when no measurements are passed.
 */
package com.cyvafen.babytracker.presentation.ui.growth.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.AverageCardComponent
import com.cyvafen.babytracker.presentation.ui.components.AverageDescriptionItem
import com.cyvafen.babytracker.utils.enums.GrowthType
import com.cyvafen.babytracker.utils.extension.formatToString
import com.cyvafen.model.track.v2.CurrentMeasurements

@Composable
@Preview(showBackground = true)
private fun GrowthAveragePreview() {
    // No measurements are passed here, so the preview shows the "---" placeholder.
    GrowthAverage(
        modifier = Modifier.padding(16.dp).fillMaxWidth(),
        currentGrowthType = GrowthType.WEIGHT,
        isMetricSystem = true
    )
}

@Composable
fun GrowthAverage(
    modifier: Modifier = Modifier,
    currentGrowthType: GrowthType,
    currentMeasurements: CurrentMeasurements? = null,
    isMetricSystem: Boolean
) {
    // Keyed only on the growth type, so the icon id is looked up again only when the type changes.
    val avgMeasurementRes = remember(currentGrowthType) {
        when (currentGrowthType) {
            GrowthType.WEIGHT -> R.drawable.ic_baby_weight
            GrowthType.HEIGHT -> R.drawable.ic_baby_height
            GrowthType.HEAD -> R.drawable.ic_baby_head
        }
    }
    val metricResume = remember(currentGrowthType) {
        when (currentGrowthType) {
            GrowthType.WEIGHT -> R.string.baby_tracker_current_weight
            GrowthType.HEIGHT -> R.string.baby_tracker_current_height
            GrowthType.HEAD -> R.string.baby_tracker_current_head_circumference
        }
    }
    // Not remembered, so a change to isMetricSystem or currentMeasurements is reflected on the
    // next recomposition.
    val metricToShow = currentMeasurements?.let {
        val metric = when (currentGrowthType) {
            // Each branch pairs the chosen measurement with its unit suffix. For example, HEIGHT
            // with isMetricSystem false gives the height paired with "in".
            GrowthType.WEIGHT -> it.weight to if (isMetricSystem) "kg" else "lb"
            GrowthType.HEIGHT -> it.height to if (isMetricSystem) "cm" else "in"
            GrowthType.HEAD -> it.headCircumference to if (isMetricSystem) "cm" else "in"
        }
        metric.first.formatToString(metric.second)
    } ?: "---"
    Column(
        modifier = modifier,
        verticalArrangement =
            Arrangement
                .spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The card always fills the width. The caller's modifier applies only to the outer Column.
        AverageCardComponent(
            modifier = Modifier.fillMaxWidth(),
            iconRes = avgMeasurementRes,
            content = { AverageDescriptionItem(value = metricToShow, description = stringResource(metricResume)) }
        )
    }
}
