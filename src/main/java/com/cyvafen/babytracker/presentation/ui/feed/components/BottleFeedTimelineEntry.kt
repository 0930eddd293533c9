/*
 * Draws one bottle-feed entry on the feed timeline. The header shows the start and end times and
 * can show a bottle icon, the body shows the total amount, and a tag shows the feed subtype.
 * Tapping the entry reports its id together with the bottle feed type. A preview shows the entry
 * inside a timeline node.
 */
package com.cyvafen.babytracker.presentation.ui.feed.components

import com.cyvafen.babytracker.presentation.ui.feed.home.sample.mockBottleTimelineEntry
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.Tag
import com.cyvafen.babytracker.presentation.ui.components.TimelineEntryComponent
import com.cyvafen.babytracker.presentation.ui.components.TimelineNode
import com.cyvafen.babytracker.utils.TimelineDefaults
import com.cyvafen.babytracker.utils.extension.toUnitFormat
import com.cyvafen.babytracker.utils.type.resources
import com.cyvafen.dto.babytracker.BottleTimelineEntry
import com.cyvafen.utilities.formatLocalDateTimeToPattern
import com.cyvafen.utilitiesandroid.R as UtilitiesAndroidR
import com.cyvafen.utilitiesandroid.babytracker.FeedSubtype
import com.cyvafen.utilitiesandroid.babytracker.FeedType
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import com.cyvafen.utilitiesandroid.compose.Typography

import java.time.LocalDateTime
import java.util.Locale

/**
 * Fills the header, body and tag slots of the shared timeline entry component. The times are
 * formatted as 24-hour "HH:mm" in the given language's locale, and showInMetricSystem picks the
 * unit used for the amount.
 */
@Composable
fun BottleFeedTimelineEntry(
    modifier: Modifier,
    showInMetricSystem: Boolean,
    language: String,
    timelineEntry: BottleTimelineEntry,
    showIcon: Boolean,
    onEntryClick: (id: Int, type: FeedType) -> Unit
) {
    // This is recomputed only when the start time changes, so later recompositions reuse the
    // formatted string.
    val startTime = remember(timelineEntry.startDateTime) {
        formatLocalDateTimeToPattern(
            "HH:mm",
            timelineEntry.startDateTime,
            Locale(language)
        )
    }
    // A feed without an end time is shown as ending now
    val endTime = remember(timelineEntry.endDateTime) {
        // Because the key is endDateTime, LocalDateTime.now() is read only when that value
        // changes. An open feed's shown end time therefore stays fixed across recompositions.
        formatLocalDateTimeToPattern(
            "HH:mm",
            timelineEntry.endDateTime ?: LocalDateTime.now(),
            Locale(language)
        )
    }

    // Turns the raw subtype into display resources, whose label and color feed the tag below, and
    // recomputes them whenever the entry changes.
    val subtypeResources = remember(timelineEntry) {
        FeedSubtype.fromSubtype(timelineEntry.subtype).resources()
    }

    TimelineEntryComponent(
        modifier = modifier.clickableOnce {
            // Passes FeedType.BOTTLE_FEED along with the id so that a shared handler can tell
            // which kind of feed entry was tapped.
            onEntryClick(timelineEntry.id, FeedType.BOTTLE_FEED)
        },
        header = {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // For example, a start of 08:05 and an end of 08:40 show as "08:05 - 08:40".
                Text(
                    text = "$startTime - $endTime",
                    style = Typography.proximaNovaWithWeight(14).copy(
                        color = colorResource(id = UtilitiesAndroidR.color.gull_gray),
                        fontStyle = FontStyle.Italic
                    ),
                )
                // The weighted spacer fills the free width, which pushes the optional icon to the
                // end of the row.
                Spacer(modifier = Modifier.weight(1f))
                // When showIcon is false, the time range is the only content in the header.
                if (showIcon) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_tl_bottle),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                }
            }
        },
        body = {
            Text(
                text = timelineEntry.totalAmount?.toUnitFormat(showInMetricSystem) ?: "",
                style = Typography.proximaNovaWithWeight(
                    16,
                    FontWeight.SemiBold
                ).copy(
                    color = colorResource(id = UtilitiesAndroidR.color.tundora)
                ),
            )
        },
        tags = {
            Tag(
                text = subtypeResources.label,
                backgroundColor = subtypeResources.color
            )
        }
    )
}

/**
 * Preview of the entry built from mock data, in metric units and English, with the icon hidden.
 */
@Preview(showBackground = true)
@Composable
private fun BottleFeedTimelineEntryPreview() {
    // Wraps the entry in a timeline node with a circle color and a line color, as it would appear
    // in the timeline list.
    TimelineNode(
        modifier = Modifier.padding(6.dp),
        timelineParams = TimelineDefaults.timelineParams(
            circleColor = colorResource(id = UtilitiesAndroidR.color.casa_blanca),
            lineColor = colorResource(id = UtilitiesAndroidR.color.iron)
        )
    ) {
        // The click handler does nothing here, so taps in the preview have no effect.
        BottleFeedTimelineEntry(
            modifier = Modifier,
            language = "en",
            timelineEntry = mockBottleTimelineEntry,
            showIcon = false,
            onEntryClick = { _, _ -> },
            showInMetricSystem = true
        )
    }

}
