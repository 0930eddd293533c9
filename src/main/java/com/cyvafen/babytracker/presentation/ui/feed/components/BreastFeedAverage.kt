/*
 * Renders a breastfeeding summary: an optional daily or weekly heading above a card with two
 * figures, the session count and the average minutes per session. The isWeeklyView flag chooses
 * between the weekly and daily string resources for the heading and the sessions label. The
 * hasHistoricalData flag affects only the heading, so the card is always drawn. A null count or
 * duration is shown as "---" rather than hiding the item.
 */
package com.cyvafen.babytracker.presentation.ui.feed.components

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.AverageCardComponent
import com.cyvafen.babytracker.presentation.ui.components.AverageDescriptionItem
import com.cyvafen.babytracker.presentation.ui.feed.home.sample.fakeFeedData
import com.cyvafen.babytracker.utils.extension.toMinutes
import com.cyvafen.model.track.v2.Duration
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun BreastFeedAverage(
    modifier: Modifier = Modifier,
    isWeeklyView: Boolean,
    avgDuration: Duration?,
    sessions: Int?,
    hasHistoricalData: Boolean
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The heading is the only part gated by history; without it the card still appears,
        // possibly with both values as "---".
        if (hasHistoricalData) {
            Text(
                text = stringResource(
                    if (isWeeklyView) R.string.baby_tracker_weekly_summary
                    else R.string.baby_tracker_daily_summary
                ),
                style = Typography.proximaNovaWithWeight(12, FontWeight.W400).copy(color = colorResource(color.tundora))
            )
        }

        AverageCardComponent(
            modifier = Modifier.fillMaxWidth(),
            iconRes = R.drawable.ic_baby_breast_feed
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(40.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The count is shown as plain text, so 5 becomes "5" and 0 becomes "0". Only null
                // falls back to the placeholder.
                AverageDescriptionItem(
                    modifier = Modifier,
                    value = sessions?.toString() ?: "---",
                    description = stringResource(
                        if (isWeeklyView) R.string.baby_tracker_weekly_breastfeeding_sessions
                        else R.string.baby_tracker_daily_breastfeeding_sessions
                    )
                )

                val description = stringResource(R.string.baby_tracker_time_per_session)
                // The duration is converted with toMinutes and inserted into the min_amount format
                // string. The let block stays inline in the composable, so stringResource can
                // still be called there.
                val amount = avgDuration?.let {
                    stringResource(R.string.baby_tracker_min_amount, it.toMinutes())
                } ?: "---"

                AverageDescriptionItem(
                    value = amount,
                    description = description
                )
            }
        }
    }
}

@Composable
@Preview
private fun BreastFeedAveragePreview() {
    val modifier = Modifier
        .padding(8.dp)
        .fillMaxWidth()

    // The preview forces hasHistoricalData to true so the heading renders. If the sample
    // feedCategory is null, both figures show "---".
    BreastFeedAverage(
        modifier = modifier,
        isWeeklyView = fakeFeedData.isWeeklyView,
        avgDuration = fakeFeedData.feedCategory?.avgTimePerSession,
        sessions = fakeFeedData.feedCategory?.totalSessions,
        hasHistoricalData = true
    )
}
