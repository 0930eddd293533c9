/*
 * Shows a timeline row for an entry that has a start but is still running. The start time is
 * formatted as 24-hour hours and minutes in the given language's locale, then placed in the header
 * slot of TimelineEntryComponent next to an EntryInProgress marker. The preview draws only a
 * TimelineNode with preset colors.
 */
package com.cyvafen.babytracker.presentation.ui.components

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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.utils.TimelineDefaults
import com.cyvafen.model.track.v2.TimelineEntry
import com.cyvafen.utilities.formatLocalDateTimeToPattern
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import java.util.Locale

@Composable
fun InProgressTimelineItem(
    modifier: Modifier,
    language: String,
    timelineEntry: TimelineEntry,
    onEntryClick: () -> Unit,
) {
    // Keyed on the entry's start, so the time is reformatted only when start changes; a start at
    // 19:30 yields "19:30".
    val startTime = remember(timelineEntry.entry.start) {
        formatLocalDateTimeToPattern(
            "HH:mm",
            timelineEntry.entry.start,
            Locale(language)
        )
    }

    // The header is the only filled slot; the two trailing lambdas are passed by position as empty
    // content. The click handler is attached through clickableOnce on the caller's modifier.
    TimelineEntryComponent(
        modifier = modifier.clickableOnce(onClick = { onEntryClick() }),
        header = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // A trailing dash with no end time follows the start, rendered italic in gull
                // gray, e.g. "19:30 -".
                Text(
                    text = "$startTime -",
                    style = Typography.proximaNovaWithWeight(14)
                        .copy(
                            color = colorResource(id = R.color.gull_gray),
                            fontStyle = FontStyle.Italic
                        )
                )

                // The marker always uses the Sleep option's color, whatever the entry's type.
                EntryInProgress(color = Color(color = BabyTrackOption.Sleep.color))
            }
        },
        { },
        { }
    )
}

@Preview(showBackground = true)
@Composable
private fun InProgressTimelineItemPreview() {
    // The circle uses the Sleep color and the line uses iron, with empty node content.
    TimelineNode(
        modifier = Modifier.padding(8.dp),
        timelineParams = TimelineDefaults.timelineParams(
            circleColor = Color(color = BabyTrackOption.Sleep.color),
            lineColor = Color(color = Colors.iron)
        )
    ) { }
}
