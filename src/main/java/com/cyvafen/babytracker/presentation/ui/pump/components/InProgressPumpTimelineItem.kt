/*
 * Draws a pump timeline entry that is still running. Its header shows the start time as 24-hour
 * HH:mm in the locale built from the given language code, then a dash and nothing after it, and
 * the in-progress marker on the far side in the pump option's color. The time string is kept with
 * remember, keyed on startDateTime, so it is formatted again only when that value changes. The
 * whole entry is wrapped by clickableOnce and passes taps on to onEntryClick. A preview places the
 * item inside a TimelineNode styled for pump entries.
 */
package com.cyvafen.babytracker.presentation.ui.pump.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.presentation.ui.components.EntryInProgress
import com.cyvafen.babytracker.presentation.ui.components.TimelineEntryComponent
import com.cyvafen.babytracker.presentation.ui.components.TimelineNode
import com.cyvafen.babytracker.utils.TimelineDefaults
import com.cyvafen.dto.babytracker.feeding.PumpTimelineEntry
import com.cyvafen.model.track.v2.Duration
import com.cyvafen.model.track.v2.VolumeMeasurement
import com.cyvafen.utilities.formatLocalDateTimeToPattern
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

import java.time.LocalDateTime
import java.util.Locale

@Preview(showBackground = true)
@Composable
private fun InProgressTimelineItemPreview() {
    // Circle in the pump option's color and line in iron, so the preview sits on a timeline like a
    // real pump entry.
    val timelineParams = TimelineDefaults.timelineParams(
        circleColor = Color(BabyTrackOption.Pump.color),
        lineColor = Color(Colors.iron)
    )

    TimelineNode(
        modifier = Modifier.padding(8.dp),
        timelineParams = timelineParams
    ) {
        // Sample entry with zero volumes and zero durations, so the header's time and marker are
        // the only content that differs from empty.
        InProgressPumpTimelineItem(
            modifier = Modifier,
            language = "en",
            timelineEntry = PumpTimelineEntry(
                0, null, LocalDateTime.now(), null, true,
                VolumeMeasurement(0f, 0f), VolumeMeasurement(0f, 0f), VolumeMeasurement(0f, 0f),
                Duration(0, 0, 0), Duration(0, 0, 0)
            ),
            onEntryClick = {}
        )
    }
}

@Composable
fun InProgressPumpTimelineItem(
    modifier: Modifier,
    language: String,
    timelineEntry: PumpTimelineEntry,
    onEntryClick: () -> Unit,
) {
    // For example, a start at 14:05 gives "14:05", and the header reads "14:05 -".
    val timeSectionTextFormatted = remember(timelineEntry.startDateTime) {
        formatLocalDateTimeToPattern(
            "HH:mm",
            timelineEntry.startDateTime,
            Locale(language)
        )
    }

    TimelineEntryComponent(
        modifier = modifier.clickableOnce {
            onEntryClick.invoke()
        },
        header = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Gull gray italic text sets the start time apart from the colored in-progress
                // marker beside it.
                Text(
                    text = "$timeSectionTextFormatted -",
                    style = Typography.proximaNovaWithWeight(14).copy(
                        color = Color(Colors.gullGray),
                        fontStyle = FontStyle.Italic
                    )
                )
                // Arrangement.SpaceBetween pushes this marker to the end of the row, opposite the
                // time text.
                EntryInProgress(
                    color = Color(BabyTrackOption.Pump.color),
                )
            }
        },
        body = InProgressPumpTimelineItemSingletons.`lambda-2`
    ) {}
}
