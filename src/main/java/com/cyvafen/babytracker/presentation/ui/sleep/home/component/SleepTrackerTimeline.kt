/*
 * Renders the sleep section of the timeline: a bold heading, then, for each date in the given map,
 * an italic date label followed by one timeline node per entry. In-progress entries are drawn with
 * InProgressTimelineItem and finished ones with SleepTimelineEntry. Both report taps through the
 * single uiAction callback, so the caller decides what a click does. An empty map shows only a
 * centered placeholder message under the heading. A preview renders the section with sample data.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.home.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.InProgressTimelineItem
import com.cyvafen.babytracker.presentation.ui.components.TimelineNode
import com.cyvafen.babytracker.presentation.ui.sleep.home.effect.UiAction
import com.cyvafen.babytracker.presentation.ui.sleep.home.sample.fakeTimeLineData
import com.cyvafen.babytracker.utils.TimelineDefaults
import com.cyvafen.model.track.v2.TimelineEntry
import com.cyvafen.utilities.formatLocalDateTimeToPattern
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.compose.Typography

import java.time.LocalDate
import java.util.Locale

/**
 * Dates and their entries are shown in the map's own iteration order; language builds the Locale
 * for date labels and is also passed to every item.
 */
@Composable
fun SleepTrackerTimeline(
    modifier: Modifier = Modifier,
    timelineEntries: Map<LocalDate, List<TimelineEntry>>,
    language: String,
    uiAction: (UiAction) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.baby_tracker_timeline),
            style = Typography.proximaNovaWithWeight(16, FontWeight.Bold).copy(
                color = Color(Colors.tundora)
            )
        )

        // The placeholder appears only when the map has no dates at all; a date mapped to an empty
        // list still prints its date label, with no nodes under it.
        if (timelineEntries.isNotEmpty()) {
            // Each date is turned into a start-of-day LocalDateTime and formatted as "MMMM dd,
            // yyyy" in Locale(language), so with "en" the full English month name comes first,
            // then a two-digit day and a four-digit year.
            timelineEntries.forEach { (localDate, entries) ->
                Text(
                    text = formatLocalDateTimeToPattern(
                        "MMMM dd, yyyy",
                        localDate.atStartOfDay(),
                        Locale(language)
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    style = Typography.proximaNovaWithWeight(14).copy(
                        color = Color(Colors.tundora),
                        fontStyle = FontStyle.Italic
                    )
                )
                // key(index) ties each node's composition state to its position within the day's
                // list, not to the entry itself, so inserting an entry moves every later entry
                // onto a different key.
                entries.forEachIndexed { index, timelineEntry ->
                    key(index) {
                        // Every node gets the same styling: a 6 dp circle in the Sleep option
                        // colour and an iron-coloured connecting line; the modifier it hands to
                        // the content lambda is applied to the item inside.
                        TimelineNode(
                            timelineParams = TimelineDefaults.timelineParams(
                                circleColor = Color(BabyTrackOption.Sleep.color),
                                circleRadius = 6.dp,
                                lineColor = Color(Colors.iron)
                            )
                        ) { timelineNodeModifier ->
                            if (timelineEntry.isInProgress) {
                                InProgressTimelineItem(
                                    modifier = timelineNodeModifier,
                                    language = language,
                                    timelineEntry = timelineEntry
                                ) {
                                    // The in-progress tap carries no entry id; it only signals
                                    // that the running entry was clicked.
                                    uiAction(UiAction.OnProgressEntryClick)
                                }
                            } else {
                                SleepTimelineEntry(
                                    modifier = timelineNodeModifier,
                                    language = language,
                                    timelineEntry = timelineEntry,
                                    onEntryClick = {
                                        timelineEntry.id?.let {
                                            // Entries whose id is null ignore taps; otherwise the
                                            // id is converted with toInt() and sent as a detail
                                            // request.
                                            uiAction(UiAction.OnEntryDetailClick(it.toInt()))
                                        }
                                    }
                                )
                            }
                        }
                    }
                }
            }
        } else {
            // Centered, padded gray italic text takes the place of the date groups when there is
            // nothing to list.
            Text(
                text = stringResource(R.string.timeline_empty_label),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                style = Typography.proximaNovaWithWeight(16).copy(
                    color = Color(Colors.gullGray),
                    fontStyle = FontStyle.Italic,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun SleepTrackerTimelinePreview() {
    // Uses the sample map, English, and a no-op action lambda, so taps in the preview do nothing.
    SleepTrackerTimeline(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        timelineEntries = fakeTimeLineData,
        language = "en"
    ) {}
}
