/*
 * Draws a feeding history: a header row with an optional ml/oz switch, then, for each date key, a
 * heading followed by timeline nodes for that day's entries, or a centred prompt when there are no
 * entries. Breast entries go either to an in-progress item or to a finished-entry row. Every other
 * entry is treated as a bottle entry and gets the unit flag. The unit choice is not stored here:
 * it comes in as showInMetricSystem and leaves as a boolean through onChangeUnitSystem, so the
 * caller must hold it and recompose.
 */
package com.cyvafen.babytracker.presentation.ui.feed.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.TimelineNode
import com.cyvafen.babytracker.presentation.ui.components.UnitSelector
import com.cyvafen.babytracker.presentation.ui.feed.breast.component.InProgressBreastItem
import com.cyvafen.babytracker.presentation.ui.feed.home.sample.fakeFeedData
import com.cyvafen.babytracker.utils.TimelineDefaults
import com.cyvafen.babytracker.utils.enums.UnitSystem
import com.cyvafen.dto.babytracker.BottleTimelineEntry
import com.cyvafen.dto.babytracker.BreastTimelineEntry
import com.cyvafen.dto.babytracker.feeding.FeedTimelineEntry
import com.cyvafen.utilities.formatLocalDateTimeToPattern
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.babytracker.FeedType
import com.cyvafen.utilitiesandroid.compose.Typography
import java.time.LocalDate
import java.util.Locale

/**
 * language is used twice: as the Locale for the date headings and passed unchanged to every entry
 * row. Days appear in the map's own iteration order, so any sorting must happen before the map
 * reaches this function.
 */
@Composable
fun FeedTrackerTimeline(
    modifier: Modifier = Modifier,
    timelineEntries: Map<LocalDate, List<FeedTimelineEntry>>,
    feedType: FeedType,
    showInMetricSystem: Boolean,
    language: String,
    onEntryClick: (Int, FeedType) -> Unit,
    onEntryInProgressClick: () -> Unit,
    onChangeUnitSystem: (Boolean) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.baby_tracker_timeline),
                style = Typography.proximaNovaWithWeight(16, FontWeight.Bold).copy(
                    color = colorResource(id = color.tundora),
                )
            )

            // The weighted spacer takes all free width, which pushes the unit selector to the
            // right end of the row.
            Spacer(Modifier.weight(1f))

            // The selector shows only when the view is not breastfeed-only and at least one day
            // exists. Among the rows drawn here, only bottle rows receive the unit flag.
            if (feedType != FeedType.BREASTFEED && timelineEntries.isNotEmpty())
                // The shown symbol comes from the flag, and a selection is turned back into a flag
                // by one comparison: picking the ML symbol sends true, and any other symbol, such
                // as OZ, sends false.
                UnitSelector(
                    modifier = Modifier
                        .border(
                            1.dp,
                            Color(Colors.iron),
                            ShapeDefaults.ExtraSmall
                        )
                        .clip(ShapeDefaults.ExtraSmall),
                    unit = if (showInMetricSystem)
                        UnitSystem.Metric.ML.symbol
                    else UnitSystem.Imperial.OZ.symbol,
                    onUnitChange = { unitSelected ->
                        onChangeUnitSystem(unitSelected == UnitSystem.Metric.ML.symbol)
                    },
                )
        }

        if (timelineEntries.isNotEmpty()) {
            // Each heading formats the day's midnight with the pattern "MMMM dd, yyyy" in
            // Locale(language), so the month name follows that language and the day is always two
            // digits.
            timelineEntries.forEach { (key, value) ->
                Text(
                    text = formatLocalDateTimeToPattern(
                        "MMMM dd, yyyy",
                        key.atStartOfDay(),
                        Locale(language)
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 0.dp, vertical = 8.dp),
                    style = Typography.proximaNovaWithWeight(14).copy(
                        color = colorResource(id = color.tundora),
                        fontStyle = FontStyle.Italic
                    )
                )

                // key(index) ties each node's identity to its position within the day, not to the
                // entry. If an entry is added at the front, every later position gets a different
                // entry.
                value.forEachIndexed { index, timelineEntry ->
                    key(index) {
                        // The content lambda gets modifierNode from TimelineNode and hands it to
                        // the row, so each row is laid out with the node's modifier.
                        TimelineNode(
                            timelineParams = TimelineDefaults.timelineParams(
                                colorResource(id = color.casa_blanca),
                                6.dp,
                                colorResource(id = color.iron)
                            )
                        ) { modifierNode ->
                            if (timelineEntry is BreastTimelineEntry) {
                                // An in-progress breast entry reports only a bare click with no id
                                // or type. A finished one reports through onEntryClick and shows
                                // its type icon only when feedType is ALL.
                                if (timelineEntry.inProgress)
                                    InProgressBreastItem(
                                        modifierNode,
                                        language,
                                        timelineEntry,
                                        onEntryInProgressClick
                                    )
                                else
                                    BreastFeedTimelineEntry(
                                        modifierNode,
                                        language,
                                        timelineEntry,
                                        feedType == FeedType.ALL,
                                        onEntryClick
                                    )
                            } else {
                                // Anything that is not a BreastTimelineEntry is cast to
                                // BottleTimelineEntry. Any other FeedTimelineEntry subtype would
                                // make this cast throw ClassCastException.
                                BottleFeedTimelineEntry(
                                    modifier = modifierNode,
                                    showInMetricSystem = showInMetricSystem,
                                    language = language,
                                    timelineEntry = timelineEntry as BottleTimelineEntry,
                                    showIcon = feedType == FeedType.ALL,
                                    onEntryClick = onEntryClick
                                )
                            }
                        }
                    }
                }
            }
        } else {
            // This prompt replaces the whole list when the map is empty. The header row above
            // still shows, but without the selector.
            Text(
                text = stringResource(R.string.baby_tracker_record_feed),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                style = Typography.proximaNovaWithWeight(16).copy(
                    color = colorResource(id = color.gull_gray),
                    fontStyle = FontStyle.Italic,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

/**
 * The preview draws the sample data as a bottle-only timeline in imperial units, so the selector
 * starts on the OZ symbol.
 */
@Preview(showBackground = true)
@Composable
private fun FeedTrackerTimelinePreview() {
    // If the sample has no feedCategory, an empty map is used, and the preview then shows the
    // empty-state prompt instead of days.
    FeedTrackerTimeline(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        timelineEntries = fakeFeedData.feedCategory?.timelineEntries ?: emptyMap(),
        feedType = FeedType.BOTTLE_FEED,
        showInMetricSystem = false,
        language = fakeFeedData.language,
        onEntryClick = { _, _ -> },
        onEntryInProgressClick = {  },
        onChangeUnitSystem = {}
    )
}
