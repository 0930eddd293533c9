/*
 * Renders a pumping summary block: an optional caption naming the period, then a full-width
 * average card holding one formatted pumped amount. Every input is a plain parameter, so the
 * composable keeps no state of its own. The amount is formatted through toUnitFormat according to
 * isMetric, and a null average shows a placeholder instead of a number.
 */
package com.cyvafen.babytracker.presentation.ui.pump.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.AverageCardComponent
import com.cyvafen.babytracker.presentation.ui.components.AverageDescriptionItem
import com.cyvafen.babytracker.utils.extension.toUnitFormat
import com.cyvafen.model.track.v2.VolumeMeasurement
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview(showBackground = true)
@Composable
private fun PumpAveragePreview() {
    // Preview sample with a weekly caption and metric units, so both the caption and a filled card
    // render in the IDE.
    PumpAverage(
        modifier = Modifier.padding(16.dp),
        isWeeklyView = true,
        avgQuantity = VolumeMeasurement(100f, 80f),
        isMetric = true,
        hasHistoricalData = true
    )
}

@Composable
fun PumpAverage(
    modifier: Modifier = Modifier,
    isWeeklyView: Boolean,
    avgQuantity: VolumeMeasurement?,
    isMetric: Boolean,
    hasHistoricalData: Boolean
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // With no historical data the caption is left out and only the card is drawn, so
        // isWeeklyView then has no visible effect.
        if (hasHistoricalData) {
            Text(
                text = stringResource(
                        if (isWeeklyView) R.string.baby_tracker_weekly_summary
                        else R.string.baby_tracker_daily_summary
                ),
                style = Typography.proximaNovaWithWeight(size = 12, fontWeight = FontWeight.W400)
                    .copy(color = colorResource(id = color.tundora))
                )
        }

        // The card always fills the available width, because the caller's modifier is applied only
        // to the outer column. A null avgQuantity falls back to the literal "---", so the value
        // slot is never empty.
        AverageCardComponent(
            modifier = Modifier.fillMaxWidth(),
            iconRes = R.drawable.ic_mom_pumping,
            content = {
                AverageDescriptionItem(
                    value = avgQuantity?.toUnitFormat(isMetric) ?: "---",
                    description = stringResource(R.string.baby_tracker_amount_pumped)
                )
            }
        )
    }
}
