/*
 * Renders one live class event as a tappable schedule row. The event's title, expert name, start
 * and end times and parsed color go into LiveEventScheduleComponent. A trailing slot shows the
 * live or countdown status and then a lock crown or an arrow. A tap reports
 * UiAction.OnLiveEventClick, tagged with Source.LIVE_EVENT, through the caller's onUiAction.
 */
package com.cyvafen.tapv2.item.liveevent

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.fakepreviewdata.fakeTapStatePreviewData
import com.cyvafen.model.classrooms.Event
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.tapv2.item.liveevent.components.EventStatusComponent
import com.cyvafen.tapv2.item.liveevent.components.LiveEventScheduleComponent
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.compose.LockCrownComponent
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import com.cyvafen.utilitiesandroid.extensions.android.view.parseHexColor

import org.joda.time.DateTime

/**
 * Uses the first of today's fake live classes; first() throws if that list is empty, so the
 * preview would not render.
 */
@Preview(showBackground = true)
@Composable
private fun CurrentLiveEventComponentPreview() {
    // Arguments are positional: modifier, event, then a no-op action callback.
    CurrentLiveEventComponent(
        Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        fakeTapStatePreviewData.todayLiveClasses.first(),
        {}
    )
}

/**
 * Every shown value comes from event; the caller's modifier also gets the click handler.
 */
@Composable
fun CurrentLiveEventComponent(
    modifier: Modifier = Modifier,
    event: Event,
    onUiAction: (UiAction) -> Unit,
) {

    // Formatted again whenever a different or updated event is given, as a 24-hour clock in the
    // device's default time zone, e.g. a 21:05 start shows "21:05".
    val startTime = remember(event) { derivedStateOf { DateTime(event.startDate).toString("HH:mm") } }
    // Keyed on event like startTime and formatted the same way, so a 22:30 end shows "22:30".
    val endTime = remember(event) { derivedStateOf { DateTime(event.endDate).toString("HH:mm") } }

    // A null title is shown as an empty string.
    LiveEventScheduleComponent(
        modifier = modifier.clickableOnce {
            // Source.LIVE_EVENT tells the handler which row type the tap came from.
            onUiAction(UiAction.OnLiveEventClick(event, Source.LIVE_EVENT))
        },
        title = event.title ?: "",
        instructorName = event.expertName,
        startTime = startTime.value,
        endTime = endTime.value,
        color = event.color.parseHexColor(),
        additionalContent = {
            EventStatusComponent(
                modifier = Modifier.padding(start = 16.dp, end = 8.dp),
                isLive = event.isLiveRightNow,
                startsIn = event.remainingTimeToStart
            )
            if (event.locked) {
                // Locked events show the crown with the same padding and 25dp size as the arrow,
                // plus a 4dp circular shadow.
                LockCrownComponent(
                    Modifier
                        .padding(start = 8.dp, end = 16.dp)
                        .size(25.dp)
                        .shadow(4.dp, CircleShape)
                )
            } else {
                // The arrow has a null contentDescription, so accessibility services skip it.
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 8.dp, end = 16.dp)
                        .size(25.dp),
                    tint = colorResource(com.cyvafen.utilitiesandroid.R.color.cyvafenMain)
                )
            }
        }
    )
}
