/*
 * Renders one pump session as a clickable timeline entry built on TimelineEntryComponent. The
 * header shows the session's start and end times. The body shows the total amount, and two
 * TLBreastTag tags show the left and right durations in minutes and their amounts. The language
 * string becomes the Locale for time formatting, and showInMetricSystem chooses the unit for every
 * amount shown. The preview draws only an empty node with its line and circle colors.
 */
package com.cyvafen.babytracker.presentation.ui.pump.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.TimelineEntryComponent
import com.cyvafen.babytracker.presentation.ui.components.TimelineNode
import com.cyvafen.babytracker.presentation.ui.feed.components.TLBreastTag
import com.cyvafen.babytracker.utils.TimelineDefaults
import com.cyvafen.babytracker.utils.extension.toMinutes
import com.cyvafen.babytracker.utils.extension.toUnitFormat
import com.cyvafen.dto.babytracker.feeding.PumpTimelineEntry
import com.cyvafen.utilities.formatLocalDateTimeToPattern
import com.cyvafen.utilitiesandroid.R as UtilR
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import java.time.LocalDateTime
import java.util.Locale

/**
 * Shows only the node styling (deep_blush line, iron circle) with empty content; no
 * PumpTimelineEntry data is drawn.
 */
@Preview(showBackground = true)
@Composable
private fun PumpTimelineEntryPreview() {
    // The trailing lambda is empty, so the preview checks the node and line alone.
    TimelineNode(
        modifier = Modifier.padding(6.dp),
        timelineParams = TimelineDefaults.timelineParams(
            lineColor = colorResource(id = UtilR.color.deep_blush),
            circleColor = colorResource(id = UtilR.color.iron)
        )
    ) {

    }
}

/**
 * The caller's modifier receives the click handler here. Amounts go through
 * toUnitFormat(showInMetricSystem), and durations go through toMinutes before filling the
 * baby_tracker_min_amount string.
 */
@Composable
fun PumpTimelineEntry(
    modifier: Modifier,
    language: String,
    timelineEntry: PumpTimelineEntry,
    showInMetricSystem: Boolean,
    onEntryClick: () -> Unit
) {
    // Remembered with startDateTime as its only key, so the string is rebuilt only when that value
    // changes.
    val startTime = remember(timelineEntry.startDateTime) {
        // "HH:mm" is a 24-hour pattern, so a start of 14:05 stays "14:05" rather than using a
        // 12-hour clock.
        formatLocalDateTimeToPattern(
            "HH:mm", timelineEntry.startDateTime, Locale(language)
        )
    }
    // While endDateTime is null the key stays null, so the current time captured here is kept
    // until endDateTime changes or the entry leaves composition.
    val endTime = remember(timelineEntry.endDateTime) {
        // A session without an end time shows the current time instead
        val endDateTime = timelineEntry.endDateTime ?: LocalDateTime.now()
        // Uses the same pattern and locale as the start time, so both sides of the range match.
        formatLocalDateTimeToPattern("HH:mm", endDateTime, Locale(language))
    }
    // The click goes through clickableOnce rather than a plain clickable, wrapping onEntryClick.
    TimelineEntryComponent(
        modifier = modifier.clickableOnce(onClick = { onEntryClick() }),
        header = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Joins the two remembered strings, for example "08:30 - 08:50", or the current
                // time as the second half for an open session.
                Text(
                    text = "$startTime - $endTime",
                    style = Typography.proximaNovaWithWeight(14).copy(
                        color = colorResource(id = UtilR.color.gull_gray),
                        fontStyle = FontStyle.Italic
                    ),
                )
            }
        },
        body = {
            Text(
                text = timelineEntry.totalAmount.toUnitFormat(showInMetricSystem),
                style = Typography.proximaNovaWithWeight(16, FontWeight.SemiBold).copy(
                    color = colorResource(id = UtilR.color.tundora)
                ),
            )
        },
        tags = {
            TLBreastTag(
                time = stringResource(
                    R.string.baby_tracker_min_amount, timelineEntry.leftBreastDuration.toMinutes()
                ),
                quantity = timelineEntry.leftBreastAmount.toUnitFormat(showInMetricSystem),
                tagColor = colorResource(id = UtilR.color.mistyMemories),
                isLeftBreast = true,
                showDashedCircle = true
            )
            TLBreastTag(
                time = stringResource(
                    R.string.baby_tracker_min_amount, timelineEntry.rightBreastDuration.toMinutes()
                ),
                quantity = timelineEntry.rightBreastAmount.toUnitFormat(showInMetricSystem),
                tagColor = colorResource(id = UtilR.color.roseBloom),
                isLeftBreast = false,
                showDashedCircle = false
            )
        })
}
