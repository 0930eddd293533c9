/*
 * Renders a bottle-feed summary block: an optional caption label, then a card of feed figures in
 * either a weekly or a daily layout. BottleFeedAverage decides what is shown and hands its values
 * to one of two private card builders. Each card fills AverageDescriptionItem slots, and any null
 * figure shows as "---". The preview at the end drives the block with sample feed data.
 */
package com.cyvafen.babytracker.presentation.ui.feed.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import com.cyvafen.babytracker.utils.extension.toUnitFormat
import com.cyvafen.model.track.v2.TotalConsumedAmount
import com.cyvafen.model.track.v2.VolumeMeasurement
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * isWeeklyView picks both the caption text and the card layout, while hasHistoricalData affects
 * only the caption. totalConsumedAmount reaches only the daily card.
 */
@Composable
fun BottleFeedAverage(
    modifier: Modifier = Modifier,
    isWeeklyView: Boolean,
    sessions: Int?,
    totalConsumedAmount: TotalConsumedAmount?,
    avgQuantity: VolumeMeasurement?,
    showInMetricSystem: Boolean,
    hasHistoricalData: Boolean
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // When this is false, the card is the Column's only child, so the 8.dp spacing never
        // appears above it.
        if (hasHistoricalData) {
            Text(
                stringResource(
                    if (isWeeklyView) R.string.baby_tracker_weekly_summary else R.string.average_daily_label
                ),
                style = Typography.proximaNovaWithWeight(
                    size = 12,
                    fontWeight = FontWeight.W400
                ).copy(
                    color = colorResource(color.tundora)
                )
            )
        }

        // The card is emitted inside the Column, below the label, and only the Column takes the modifier.
        if (isWeeklyView) {
            // The weekly card takes no total, so totalConsumedAmount is dropped on this path.
            FeedWeeklyView(Modifier, sessions, avgQuantity, showInMetricSystem)
        } else {
            FeedDailyView(Modifier, sessions, totalConsumedAmount, avgQuantity, showInMetricSystem)
        }
    }

}

/**
 * Daily card with no icon and three figures: session count, amount per session and total amount.
 */
@Composable
private fun FeedDailyView(
    modifier: Modifier,
    sessions: Int?,
    totalConsumedAmount: TotalConsumedAmount?,
    avgQuantity: VolumeMeasurement?,
    showInMetricSystem: Boolean
) {
    AverageCardComponent(
        modifier = modifier.fillMaxWidth(),
        iconRes = null
    ) {

        // The fixed 80.dp height with centered alignment keeps the three items vertically centered
        // in the same band.
        Row(
            modifier = Modifier.height(80.dp),
            horizontalArrangement = Arrangement.spacedBy(40.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Only null becomes "---"; a count of zero still prints "0".
            AverageDescriptionItem(
                value = sessions?.toString() ?: "---",
                description = stringResource(R.string.baby_tracker_bottle_feed_sessions)
            )

            // The unit choice is delegated to toUnitFormat through showInMetricSystem. The lambda
            // reads avgQuantity rather than it, but inside let both are the same non-null value.
            AverageDescriptionItem(
                value = avgQuantity?.let { avgQuantity.toUnitFormat(showInMetricSystem) } ?: "---",
                description = stringResource(R.string.baby_tracker_amount_per_session)
            )

            // The total is formatted here instead of through toUnitFormat. It prints the raw ml or
            // oz field with a unit suffix, so a total whose ml field is 120 shows "120 ml".
            AverageDescriptionItem(
                value = totalConsumedAmount?.let { if (showInMetricSystem) "${it.ml} ml" else "${it.oz} oz" }
                    ?: "---",
                description = stringResource(R.string.total_amount_label)
            )

        }

    }
}

/**
 * Weekly card that shows the bottle icon and only two figures. Its row has no fixed height and
 * aligns items to the top.
 */
@Composable
private fun FeedWeeklyView(
    modifier: Modifier,
    sessions: Int?,
    avgQuantity: VolumeMeasurement?,
    showInMetricSystem: Boolean
) {
    AverageCardComponent(
        modifier = modifier.fillMaxWidth(),
        iconRes = R.drawable.ic_baby_bottle_feed
    ) {

        Row(
            horizontalArrangement = Arrangement.spacedBy(40.dp),
            verticalAlignment = Alignment.Top
        ) {

            AverageDescriptionItem(
                value = sessions?.toString() ?: "---",
                description = stringResource(R.string.baby_tracker_bottle_feed_sessions)
            )

            AverageDescriptionItem(
                value = avgQuantity?.let { avgQuantity.toUnitFormat(showInMetricSystem) } ?: "---",
                description = stringResource(R.string.baby_tracker_amount_per_session)
            )

        }

    }
}

/**
 * The preview passes totalConsumedAmount as null, so if the sample data selects the daily view,
 * the total slot renders "---".
 */
@Preview
@Composable
private fun BottleFeedAveragePreview() {
    BottleFeedAverage(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        isWeeklyView = fakeFeedData.isWeeklyView,
        sessions = fakeFeedData.feedCategory?.totalSessions,
        totalConsumedAmount = null,
        avgQuantity = fakeFeedData.feedCategory?.avgQuantityPerSession,
        showInMetricSystem = fakeFeedData.showInMetricSystem,
        hasHistoricalData = true
    )
}
