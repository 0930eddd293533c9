/*
 * Renders one breastfeeding session as a timeline card. The header shows the start and end clock
 * times and an optional icon, the body shows the total minutes, and two tags show the left and
 * right breast durations. The formatted times are wrapped in remember, and a click passes the
 * entry id together with FeedType.BREASTFEED back to the caller. The preview draws only a timeline
 * node with fixed colors.
 */
package com.cyvafen.babytracker.presentation.ui.feed.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.TimelineEntryComponent
import com.cyvafen.babytracker.presentation.ui.components.TimelineNode
import com.cyvafen.babytracker.utils.TimelineDefaults
import com.cyvafen.babytracker.utils.extension.toMinutes
import com.cyvafen.dto.babytracker.BreastTimelineEntry
import com.cyvafen.utilities.formatLocalDateTimeToPattern
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.babytracker.FeedType
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import com.cyvafen.utilitiesandroid.compose.Typography
import java.time.LocalDateTime
import java.util.Locale

/**
 * Builds the card from a BreastTimelineEntry. The language string becomes the Locale for the
 * "HH:mm" times, showIcon toggles the header icon, and onEntryClick receives the entry's id
 * together with FeedType.BREASTFEED.
 */
@Composable
fun BreastFeedTimelineEntry(
    modifier: Modifier,
    language: String,
    timelineEntry: BreastTimelineEntry,
    showIcon: Boolean,
    onEntryClick: (entryId: Int, feedType: FeedType) -> Unit
) {
    // Keyed only on startDateTime, so the formatted string is reused across recompositions until
    // that date changes.
    val startTime = remember(timelineEntry.startDateTime) {
        formatLocalDateTimeToPattern("HH:mm", timelineEntry.startDateTime, Locale(language))
    }
    // Keyed on endDateTime. When it is null, the current time is read once here and kept until
    // endDateTime itself changes, for example from null to a set value.
    val endTime = remember(timelineEntry.endDateTime) {
        // An entry without an end time shows the current time instead
        val endDateTime = timelineEntry.endDateTime ?: LocalDateTime.now()
        formatLocalDateTimeToPattern("HH:mm", endDateTime, Locale(language))
    }

    // The click handler is chained onto the caller's modifier rather than replacing it. In the
    // tags below, exactly one breast gets the dashed circle: the left one when
    // isRightBreastLastUsed is false, the right one when it is true. A side with a null duration
    // shows "---" instead of a minutes string.
    TimelineEntryComponent(
        modifier = modifier.clickableOnce {
            onEntryClick(timelineEntry.id, FeedType.BREASTFEED)
        },
        header = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Shows a range such as "08:15 - 08:40" in gray italic text at size 14.
                Text(
                    text = "$startTime - $endTime",
                    style = Typography.proximaNovaWithWeight(14).copy(
                        color = colorResource(color.gull_gray),
                        fontStyle = FontStyle.Italic
                    )
                )
                // The weighted spacer takes the remaining row width and pushes the icon to the
                // right edge. Without it, the icon would sit directly after the time text.
                Spacer(modifier = Modifier.weight(1f))
                // When showIcon is false, nothing takes the icon's place, so the header holds only
                // the time range.
                if (showIcon) {
                    Image(
                        modifier = Modifier.size(20.dp),
                        painter = painterResource(id = R.drawable.ic_tl_mom),
                        contentDescription = null
                    )
                }
            }
        },
        body = {
            Text(
                text = stringResource(
                    R.string.baby_tracker_min_amount,
                    timelineEntry.totalDuration.toMinutes()
                ),
                style = Typography.proximaNovaWithWeight(16, FontWeight.SemiBold).copy(
                    color = colorResource(color.tundora)
                ),
            )
        },
        tags = {
            val textLeftBreast =
                timelineEntry.leftBreastDuration
                    ?.let { duration ->
                        stringResource(R.string.baby_tracker_min_amount, duration.toMinutes())
                    }
            TLBreastTag(
                time = textLeftBreast ?: "---",
                tagColor = colorResource(color.mirabelle_yellow),
                showDashedCircle = !timelineEntry.isRightBreastLastUsed,
                isLeftBreast = true
            )
            val textRightBreast =
                timelineEntry.rightBreastDuration
                    ?.let { duration ->
                        stringResource(R.string.baby_tracker_min_amount, duration.toMinutes())
                    }
            TLBreastTag(
                time = textRightBreast ?: "---",
                tagColor = colorResource(color.snug_yellow),
                showDashedCircle = timelineEntry.isRightBreastLastUsed,
                isLeftBreast = false
            )
        }
    )
}

/**
 * Renders a padded TimelineNode with casa_blanca circle and iron line colors and an empty content
 * block, so no entry card is shown.
 */
@Preview(showBackground = true)
@Composable
private fun FeedTimelineEntryPreview() {
    TimelineNode(
        modifier = Modifier.padding(6.dp),
        timelineParams = TimelineDefaults.timelineParams(
            circleColor = colorResource(color.casa_blanca),
            lineColor = colorResource(id = color.iron)
        )
    ) {

    }
}
