/*
 * Picks the average summary for a feeding type. Breastfeeding goes to BreastFeedAverage with
 * average duration and session count; any other FeedType goes to BottleFeedAverage with session
 * count, total and average volume, and the metric flag. Each branch forwards only the inputs it
 * reads, so the other type's values can be null.
 */
package com.cyvafen.babytracker.presentation.ui.feed.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.model.track.v2.Duration
import com.cyvafen.model.track.v2.TotalConsumedAmount
import com.cyvafen.model.track.v2.VolumeMeasurement
import com.cyvafen.utilitiesandroid.babytracker.FeedType

@Composable
fun FeedAverage(
    feedType: FeedType,
    isWeeklyView: Boolean,
    totalConsumedAmount: TotalConsumedAmount?,
    avgDuration: Duration?,
    avgQuantity: VolumeMeasurement?,
    sessions: Int?,
    showInMetricSystem: Boolean,
    hasHistoricalData: Boolean,
) {
    // Only BREASTFEED is matched explicitly; every other FeedType value falls through to the
    // bottle branch.
    if (feedType == FeedType.BREASTFEED) {
        // totalConsumedAmount, avgQuantity and showInMetricSystem are not passed on in this
        // branch.
        BreastFeedAverage(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            isWeeklyView = isWeeklyView,
            avgDuration = avgDuration,
            sessions = sessions,
            hasHistoricalData = hasHistoricalData
        )
    } else {
        // Top padding is zero here, unlike the 16 dp on all sides for breastfeeding; avgDuration
        // is not passed on.
        BottleFeedAverage(
            modifier = Modifier
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
                .fillMaxWidth(),
            isWeeklyView = isWeeklyView,
            sessions = sessions,
            totalConsumedAmount = totalConsumedAmount,
            avgQuantity = avgQuantity,
            showInMetricSystem = showInMetricSystem,
            hasHistoricalData = hasHistoricalData
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun FeedAveragePreview() {
    // Both branches are stacked 8 dp apart so they render side by side in one preview.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The breastfeed sample leaves the volume fields null and hasHistoricalData false,
        // matching what this branch reads.
        FeedAverage(
            feedType = FeedType.BREASTFEED,
            isWeeklyView = true,
            totalConsumedAmount = null,
            avgDuration = Duration(1, 30, 0),
            avgQuantity = null,
            sessions = 5,
            showInMetricSystem = true,
            hasHistoricalData = false
        )
        // The bottle sample leaves avgDuration null, since this branch never reads it, and sets
        // hasHistoricalData true for contrast with the first sample.
        FeedAverage(
            feedType = FeedType.BOTTLE_FEED,
            isWeeklyView = true,
            totalConsumedAmount = null,
            avgDuration = null,
            avgQuantity = VolumeMeasurement(100f, 80f),
            sessions = 5,
            showInMetricSystem = true,
            hasHistoricalData = true
        )
    }
}
