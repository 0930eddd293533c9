/*
 * Draws the timeline row for a breast feeding that is still running. It shows the start time as
 * hours and minutes followed by a dash, with an in-progress marker in the feed color on the right.
 * The preview only draws a bare timeline node with fixed circle and line colors.
 */
package com.cyvafen.babytracker.presentation.ui.feed.breast.component

import androidx.compose.ui.graphics.Color
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.presentation.ui.components.EntryInProgress
import com.cyvafen.babytracker.presentation.ui.components.TimelineEntryComponent
import com.cyvafen.babytracker.presentation.ui.components.TimelineNode
import com.cyvafen.babytracker.utils.TimelineDefaults
import com.cyvafen.dto.babytracker.BreastTimelineEntry
import com.cyvafen.utilities.formatLocalDateTimeToPattern
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import java.util.Locale

@Preview(showBackground = true)
@Composable
private fun InProgressTimelineItemPreview() {
    // The preview passes empty content, so only the node's circle and line are drawn.
    TimelineNode(
        modifier = Modifier.padding(8.dp),
        timelineParams = TimelineDefaults.timelineParams(
            circleColor = colorResource(id = R.color.casa_blanca),
            lineColor = colorResource(id = R.color.iron)
        ),
        content = {},
    )
}

@Composable
fun InProgressBreastItem(modifier: Modifier, language: String, timelineEntry: BreastTimelineEntry, onEntryClick: () -> Unit) {
    // Keyed on startDateTime, so the time is formatted again only when the start time changes.
    val hourText = remember(timelineEntry.startDateTime) {
        // "HH:mm" uses a 24-hour clock, so a start at 2:05 PM reads "14:05".
        formatLocalDateTimeToPattern("HH:mm", timelineEntry.startDateTime, Locale(language))
    }

    // The two trailing empty lambdas leave the component's remaining slots blank, so the row shows
    // only this header.
    TimelineEntryComponent(modifier = modifier.clickableOnce { onEntryClick() }, header = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The dash has no end time after it because the feeding has not ended yet.
            Text(
                text = "$hourText -",
                style = Typography.proximaNovaWithWeight(14).copy(color = colorResource(id = R.color.gull_gray), fontStyle = FontStyle.Italic)
            )
            // Builds a Compose Color from the feed option's integer color value.
            EntryInProgress(color = Color(color = BabyTrackOption.Feed.color))
        }
    }, {}, {})
}
