/*
 * Renders a diaper summary: an optional label saying whether the figures are weekly or daily, then
 * a card with an icon and the pee, poop and mixed counts. The caller picks the period with
 * isWeeklyView and whether the label appears with hasHistoricalData. A null counter makes every
 * value show "---". The label and card stack in a Column 8 dp apart, and the three values sit in a
 * Row 40 dp apart.
 */
package com.cyvafen.babytracker.presentation.ui.diapers.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.AverageCardComponent
import com.cyvafen.babytracker.presentation.ui.components.AverageDescriptionItem
import com.cyvafen.model.track.v2.DiaperCategory
import com.cyvafen.utilitiesandroid.R as utilitiesandroid_R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * isWeeklyView only chooses the label text, so it has no visible effect when hasHistoricalData is
 * false; the numbers depend only on diapersCounter.
 */
@Composable
fun DiaperAverage(
    modifier: Modifier = Modifier,
    isWeeklyView: Boolean,
    hasHistoricalData: Boolean,
    diapersCounter: DiaperCategory.DiaperCounter?,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Without historical data the label is left out, so the card becomes the Column's first
        // child with no gap above it.
        if (hasHistoricalData) {
            Text(
                text =
                    stringResource(
                        id =
                            if (isWeeklyView) {
                                R.string.baby_tracker_weekly_counter
                            } else {
                                R.string.baby_tracker_daily_counter
                            },
                    ),
                style =
                    Typography
                        .proximaNovaWithWeight(12, FontWeight.W400)
                        .copy(color = colorResource(id = utilitiesandroid_R.color.tundora)),
            )
        }
        // The card always fills the available width; the modifier parameter applies only to the
        // outer Column.
        AverageCardComponent(
            modifier = Modifier.fillMaxWidth(),
            iconRes = R.drawable.baby_diaper,
            content = {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(40.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Each slot falls back to "---" when diapersCounter is null; for example, a
                    // counter with pee = 34 shows "34", while a null counter shows "---" in all
                    // three slots.
                    AverageDescriptionItem(
                        value = diapersCounter?.pee?.toString() ?: "---",
                        description = stringResource(id = R.string.baby_tracker_pee),
                    )
                    AverageDescriptionItem(
                        value = diapersCounter?.poop?.toString() ?: "---",
                        description = stringResource(id = R.string.baby_tracker_poop),
                    )
                    AverageDescriptionItem(
                        value = diapersCounter?.mixed?.toString() ?: "---",
                        description = stringResource(id = R.string.baby_tracker_mixed),
                    )
                }
            },
        )
    }
}

/**
 * Sample with weekly view and historical data both on, so the weekly label appears above the
 * values 34, 23 and 23.
 */
@Composable
private fun DiaperAveragePreview() {
    DiaperAverage(
        modifier =
            Modifier
                .padding(8.dp)
                .fillMaxWidth(),
        isWeeklyView = true,
        hasHistoricalData = true,
        diapersCounter =
            DiaperCategory.DiaperCounter(
                pee = 34,
                poop = 23,
                mixed = 23,
            ),
    )
}
