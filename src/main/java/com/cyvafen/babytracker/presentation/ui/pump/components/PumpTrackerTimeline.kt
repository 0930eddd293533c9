/*
 * Draws the pumping history as a titled timeline, grouped into dated sections. Above the groups, a
 * header row shows a unit selector only when there are entries. Control flows outward through
 * callbacks: the selector reports a metric-or-not flag, and each node's click reports either the
 * entry id or a bare in-progress signal. The caller owns all state, including the current unit and
 * the entries, and recomposes this with new values.
 */
package com.cyvafen.babytracker.presentation.ui.pump.components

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
import com.cyvafen.babytracker.utils.TimelineDefaults
import com.cyvafen.babytracker.utils.enums.UnitSystem
import com.cyvafen.dto.babytracker.feeding.PumpTimelineEntry
import com.cyvafen.model.track.v2.Duration
import com.cyvafen.model.track.v2.VolumeMeasurement
import com.cyvafen.utilities.formatLocalDateTimeToPattern
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.compose.Typography
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Locale
import com.cyvafen.utilitiesandroid.R as UtilitiesR

/**
 * Takes entries already grouped by day; nothing here sorts or filters them, so the map's own
 * iteration order sets the order of the sections.
 */
@Composable
fun PumpTrackerTimeline(
    modifier: Modifier = Modifier,
    timelineEntries: Map<LocalDate, List<PumpTimelineEntry>>,
    showInMetricSystem: Boolean,
    language: String,
    onEntryClick: (Int) -> Unit,
    onEntryInProgressClick: () -> Unit,
    onChangeUnitSystem: (isMetric: Boolean) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Holds the title and the optional unit selector, aligned to the row's vertical centre.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.baby_tracker_timeline),
                style = Typography.proximaNovaWithWeight(16, FontWeight.Bold).copy(
                    color = colorResource(id = UtilitiesR.color.tundora)
                )
            )
            // The weighted spacer takes all leftover width, so the selector sits at the far end of
            // the row.
            Spacer(modifier = Modifier.weight(1f))
            // The selector is hidden when there is nothing to convert, and the same emptiness
            // check below swaps the list for a prompt.
            if (timelineEntries.isNotEmpty()) {
                // The selector works with unit symbols, not the boolean: the current flag picks
                // the ML or OZ symbol to show. On change, only an exact match with the ML symbol
                // reports metric, so any other symbol reports imperial.
                UnitSelector(
                    modifier = Modifier
                        .border(
                            width = 1.dp,
                            color = Color(Colors.iron),
                            shape = ShapeDefaults.ExtraSmall
                        )
                        .clip(ShapeDefaults.ExtraSmall),
                    unit = if (showInMetricSystem) UnitSystem.Metric.ML.symbol else UnitSystem.Imperial.OZ.symbol,
                    onUnitChange = {
                        onChangeUnitSystem(it == UnitSystem.Metric.ML.symbol)
                    }
                )
            }
        }

        if (timelineEntries.isNotEmpty()) {
            // Each day gets a header formatted at midnight of that date with the full month name,
            // two-digit day and four-digit year. The month name is in the language given, for
            // example English when the language is "en".
            timelineEntries.forEach { (date, entries) ->
                Text(
                    text = formatLocalDateTimeToPattern(
                        "MMMM dd, yyyy",
                        date.atStartOfDay(),
                        Locale(language)
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    style = Typography.proximaNovaWithWeight(size = 14).copy(
                        color = colorResource(id = UtilitiesR.color.tundora),
                        fontStyle = FontStyle.Italic
                    )
                )
                // The key is the position within the day's list, not the entry id, so each node's
                // composition identity follows its slot when entries shift.
                entries.forEachIndexed { index, entry ->
                    key(index) {
                        // Each node draws a circle of radius 6 dp joined by a line, with the
                        // content placed beside it through the modifier passed in.
                        TimelineNode(
                            timelineParams = TimelineDefaults.timelineParams(
                                circleColor = colorResource(id = UtilitiesR.color.deep_blush),
                                circleRadius = 6.dp,
                                lineColor = colorResource(id = UtilitiesR.color.iron)
                            ),
                        ) { mod ->
                            if (!entry.inProgress) {
                                // Finished entries get the unit flag for showing amounts, and
                                // their click forwards this entry's id.
                                PumpTimelineEntry(
                                    modifier = mod.fillMaxWidth(),
                                    language = language,
                                    timelineEntry = entry,
                                    showInMetricSystem = showInMetricSystem,
                                    onEntryClick = {
                                        onEntryClick(entry.id)
                                    }
                                )
                            } else {
                                // An in-progress entry takes no unit flag, and its click calls the
                                // in-progress callback with no id.
                                InProgressPumpTimelineItem(
                                    modifier = mod.fillMaxWidth(),
                                    language = language,
                                    timelineEntry = entry,
                                    onEntryClick = onEntryInProgressClick
                                )
                            }
                        }
                    }
                }
            }
        } else {
            // Shown in place of all sections when the map is empty, centred and italic, with
            // padding inside the full width.
            Text(
                text = stringResource(id = R.string.baby_tracker_record_pumping),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                style = Typography.proximaNovaWithWeight(size = 16).copy(
                    color = colorResource(id = UtilitiesR.color.gull_gray),
                    fontStyle = FontStyle.Italic,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun PumpTrackerTimelinePreview() {
    // The section key is today's date, so the header changes with the day the preview is rendered,
    // while the entry's own timestamps stay fixed.
    val now = LocalDate.now()
    val startDate = LocalDateTime.of(1996, 10, 22, 10, 0)
    val endDate = LocalDateTime.of(1996, 10, 22, 12, 0)
    // The side amounts add up to the total in both components: 50 + 50 = 100 and 11 + 11 = 22.
    val totalMeasure = VolumeMeasurement(100f, 22f)
    val leftMeasure = VolumeMeasurement(50f, 11f)
    val rightMeasure = VolumeMeasurement(50f, 11f)
    // The side durations add up to the entry's span: 1 h 30 min plus 30 min gives 2 h, the gap
    // from start to end.
    val leftTime = Duration(hours = 1, minutes = 30, seconds = 0)
    val rightTime = Duration(hours = 0, minutes = 30, seconds = 0)
    // Passing false shows the OZ symbol in the selector and renders the entry's amounts in
    // imperial units.
    PumpTrackerTimeline(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        timelineEntries = mapOf(
            Pair(
                now,
                listOf(
                    PumpTimelineEntry(
                        id = 1,
                        notes = "Notes",
                        startDateTime = startDate,
                        endDateTime = endDate,
                        inProgress = false,
                        totalAmount = totalMeasure,
                        leftBreastAmount = leftMeasure,
                        rightBreastAmount = rightMeasure,
                        leftBreastDuration = leftTime,
                        rightBreastDuration = rightTime
                    )
                )
            )
        ),
        showInMetricSystem = false,
        language = "en",
        onEntryClick = {},
        onEntryInProgressClick = {},
        onChangeUnitSystem = {},
    )
}
