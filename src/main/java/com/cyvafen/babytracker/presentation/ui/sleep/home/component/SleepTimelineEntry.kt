/*
 * Renders one sleep record as a clickable timeline card with a time range header, a duration body
 * and an optional mood tag. Start and end are formatted as HH:mm with a locale built from the
 * language string, each cached until its own timestamp changes. An in-progress entry shows a
 * placeholder duration. The mood value picks a drawable from the MoodOption list.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.home.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.TimelineEntryComponent
import com.cyvafen.babytracker.presentation.ui.components.TimelineNode
import com.cyvafen.babytracker.presentation.ui.sleep.component.MoodOption
import com.cyvafen.babytracker.utils.TimelineDefaults
import com.cyvafen.model.track.v2.TimelineEntry
import com.cyvafen.utilities.formatLocalDateTimeToPattern
import com.cyvafen.utilitiesandroid.R as UtilsR
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import com.cyvafen.utilitiesandroid.compose.Typography

import java.util.Locale

/**
 * Builds the card for a single timeline entry; language is used only to build the Locale for the
 * time formatting, and onEntryClick fires when any part of the card is tapped.
 */
@Composable
fun SleepTimelineEntry(
    modifier: Modifier,
    language: String,
    timelineEntry: TimelineEntry,
    onEntryClick: () -> Unit,
) {
    // The formatted start is remembered keyed on the start value, so recompositions with the same
    // start reuse the string instead of reformatting.
    val startTime = remember(timelineEntry.entry.start) {
        formatLocalDateTimeToPattern(
            pattern = "HH:mm",
            localDateTime = timelineEntry.entry.start,
            locale = Locale(language)
        )
    }
    // Same caching for the end time; together they form a header such as "21:30 - 06:45".
    val endTime = remember(timelineEntry.entry.end) {
        formatLocalDateTimeToPattern(
            pattern = "HH:mm",
            localDateTime = timelineEntry.entry.end,
            locale = Locale(language)
        )
    }
    // The click modifier is applied to the caller's modifier, so the whole card becomes the click
    // target.
    TimelineEntryComponent(
        modifier = modifier
            .clickableOnce(
                onClick = { onEntryClick() },
            ),
        header = {
            Text(
                text = "$startTime - $endTime",
                style = Typography
                    .proximaNovaWithWeight(14)
                    .copy(color = colorResource(UtilsR.color.gull_gray), fontStyle = FontStyle.Italic)
            )
        },
        body = {
            val durationTime = if (!timelineEntry.isInProgress) {
                // A finished entry must carry a duration string; if it is null here the non-null
                // assertion throws.
                timelineEntry.durationTime!!
            } else "---"

            Text(
                text = durationTime,
                style = Typography
                    .proximaNovaWithWeight(16, FontWeight.SemiBold)
                    .copy(color = colorResource(UtilsR.color.tundora)),
            )
        },
        tags = {
            if (timelineEntry.mood != null) {
                // The tag row is composed only when a mood is set, with the label and icon spaced
                // 8dp apart.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(
                        text = stringResource(id = R.string.mood_before_sleep_label),
                        style = Typography
                            .proximaNovaWithWeight(12)
                            .copy(color = colorResource(UtilsR.color.gull_gray), fontStyle = FontStyle.Italic)
                    )
                    // Mood values start at 1, the option list at 0
                    val moodOption = MoodOption.moodOptions()[timelineEntry.mood!! - 1]
                    // With mood 3 the option at index 2 is drawn; a mood outside one to the list
                    // size throws. The icon has a null content description, so screen readers skip
                    // it and only the label is announced.
                    Image(
                        painter = painterResource(id = moodOption.activeDrawable),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
        }
    )
}

/**
 * The preview draws a timeline node with purple circle and iron line colors and empty content.
 */
@Preview(showBackground = true)
@Composable
private fun SleepTimeLineEntryPreview() {
    TimelineNode(
        modifier = Modifier.padding(8.dp),
        timelineParams = TimelineDefaults.timelineParams(
            circleColor = colorResource(UtilsR.color.cyvafenPurple),
            lineColor = colorResource(UtilsR.color.iron),
        ),
    ) {}
}
