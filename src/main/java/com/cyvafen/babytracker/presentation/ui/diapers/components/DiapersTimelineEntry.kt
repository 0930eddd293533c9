/*
 * Renders one diaper event as a clickable timeline entry built from TimelineEntryComponent's
 * header, body and tags slots. The header shows the event's start time as "HH:mm", formatted with
 * a Locale made from the language argument. The body shows the diaper type's string resource. The
 * tags slot can add a rash tag and a consistency tag colored by poop color. The preview draws only
 * a bare TimelineNode with empty content.
 */
package com.cyvafen.babytracker.presentation.ui.diapers.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.Tag
import com.cyvafen.babytracker.presentation.ui.components.TimelineEntryComponent
import com.cyvafen.babytracker.presentation.ui.components.TimelineNode
import com.cyvafen.babytracker.utils.TimelineDefaults
import com.cyvafen.babytracker.utils.enums.Consistency
import com.cyvafen.babytracker.utils.enums.DiaperType
import com.cyvafen.babytracker.utils.enums.PoopColor
import com.cyvafen.babytracker.utils.enums.getColor
import com.cyvafen.dto.babytracker.diaper.DiaperTimelineEntry
import com.cyvafen.utilities.formatLocalDateTimeToPattern
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

import java.util.Locale

/**
 * Taps go through clickableOnce and then to onEntryClick. The caller supplies all layout through
 * modifier, and this composable adds only the click handler.
 */
@Composable
fun DiapersTimelineEntry(
    modifier: Modifier,
    timelineEntry: DiaperTimelineEntry,
    language: String,
    onEntryClick: () -> Unit
) {
    // The formatted time is cached with startDateTime as the only key, so it is formatted again
    // only when that value changes. For example, a start of 09:05 in the morning yields "09:05".
    val startTime = remember(timelineEntry.startDateTime) {
        formatLocalDateTimeToPattern(
            "HH:mm",
            timelineEntry.startDateTime,
            Locale(language)
        )
    }
    TimelineEntryComponent(
        modifier = modifier.clickableOnce(onClick = { onEntryClick() }),
        header = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // This is the only child of the header Row, which centers it vertically, and it is
                // drawn in italic grey at size 14.
                Text(
                    text = startTime,
                    style = Typography.proximaNovaWithWeight(size = 14).copy(
                        color = colorResource(id = UtilitiesR.color.gull_gray),
                        fontStyle = FontStyle.Italic
                    )
                )
            }
        },
        body = {
            Text(
                text = stringResource(DiaperType.fromId(timelineEntry.diaperType).value),
                style = Typography.proximaNovaWithWeight(
                    size = 16,
                    fontWeight = FontWeight.SemiBold
                ).copy(
                    color = colorResource(
                        id = UtilitiesR.color.tundora
                    )
                )
            )
        },
        tags = {
            if (timelineEntry.hadDiaperRash) {
                // This tag appears only when hadDiaperRash is true, using a fixed label and
                // background.
                Tag(
                    text = R.string.baby_tracker_rash, backgroundColor = UtilitiesR.color.air_force_blue
                )
            }
            val consistency = timelineEntry.consistency
            val poopColor = timelineEntry.poopColor
            if (consistency != null && poopColor != null) {
                // This tag needs both consistency and poopColor to be non-null, otherwise it is
                // skipped. The consistency's id must be set here, because !! throws when it is
                // null. The tag's background comes from the PoopColor mapped from poopColor.
                Tag(text = Consistency.fromId(consistency.id!!).value,
                    backgroundColor = PoopColor.fromId(poopColor).getColor(),
                    // Dark text on the light silver tag, white on the others
                    contentColor = if (PoopColor.fromId(poopColor).getColor() == UtilitiesR.color.unicornSilver) {
                        colorResource(id = UtilitiesR.color.tundora)
                    } else {
                        Color.White
                    }
                )

            }
        }
    )
}

@Preview(showBackground = true)
@Composable
private fun DiapersTimelineEntryPreview() {
    // The preview shows a timeline node with the blue circle and iron line colors. It does not
    // render a DiapersTimelineEntry.
    TimelineNode(
        modifier = Modifier.padding(6.dp),
        timelineParams = TimelineDefaults.timelineParams(
            circleColor = colorResource(UtilitiesR.color.air_force_blue),
            lineColor = colorResource(UtilitiesR.color.iron)
        ),
        content = {}
    )
}
