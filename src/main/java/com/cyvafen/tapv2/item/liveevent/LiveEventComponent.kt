/*
 * Shows one live event as a schedule row, with its start and end times as HH:mm, its title and
 * expert name, and a color taken from the event's color string. Tapping the row sends
 * OnLiveEventClick, and the event's locked flag picks the source. Unlocked events also get a save
 * control, which sends FavButtonClicked or UnFavButtonClicked.
 */
package com.cyvafen.tapv2.item.liveevent

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.fakepreviewdata.fakeTapStatePreviewData
import com.cyvafen.model.classrooms.Event
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.tapv2.item.liveevent.components.LiveEventScheduleComponent
import com.cyvafen.tapv2.item.liveevent.components.SaveEventComponent
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import com.cyvafen.utilitiesandroid.extensions.android.view.parseHexColor
import org.joda.time.DateTime

@Composable
fun LiveEventComponent(
    modifier: Modifier = Modifier,
    event: Event,
    onUiAction: (UiAction) -> Unit
) {
    // Keyed on event, so the times are formatted again only when a different event arrives; a
    // start at 9:05 shows as 09:05.
    val startTime by remember(event) {
        derivedStateOf { DateTime(event.startDate).toString("HH:mm") }
    }
    val endTime by remember(event) {
        derivedStateOf { DateTime(event.endDate).toString("HH:mm") }
    }
    LiveEventScheduleComponent(
        modifier = modifier.clickableOnce {
            // A locked event reports Source.EVENTS and an unlocked one reports Source.TAP.
            val source = if (event.locked) {
                Source.EVENTS
            } else {
                Source.TAP
            }
            onUiAction(UiAction.OnLiveEventClick(event, source))
        },
        title = event.title ?: "",
        instructorName = event.expertName,
        startTime = startTime,
        endTime = endTime,
        color = event.color.take(7).parseHexColor(),
        additionalContent = {
            if (!event.locked) {
                // This control appears only for unlocked events, so locked events cannot be saved
                // from this row.
                SaveEventComponent(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .width(70.dp),
                    fav = event.faved,
                    onSaveEventClick = {
                        if (event.faved) {
                            // The faved flag captured at composition picks the action, so a faved
                            // event sends UnFavButtonClicked and any other sends FavButtonClicked.
                            onUiAction(UiAction.UnFavButtonClicked(event))
                        } else {
                            onUiAction(UiAction.FavButtonClicked(event))
                        }
                    }
                )
            }
        }
    )
}

@Preview(showBackground = true)
@Composable
private fun LiveEventComponentPreview() {
    // Index 0 requires the fake preview data to hold at least one live class for today.
    LiveEventComponent(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .height(70.dp),
        event = fakeTapStatePreviewData
            .todayLiveClasses[0],
        onUiAction = {}
    )
}
