/*
 * Renders an event's bottom bar: a shadow above a white surface holding one full-width button
 * whose label and click action depend on the event status, the saved flag and whether the event is
 * purchased. Clicks are sent to the caller as UiAction values through onUiAction, except that
 * saving a future event first opens SaveEventSheet, which is shown while local remembered state is
 * true. The sheet's confirm callback forwards its value to the caller and closes the sheet. For a
 * past event with an empty recording URL the button is left out, so only the shadow and the empty
 * surface are drawn.
 */
package com.cyvafen.calendar.eventdetail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.calendar.R
import com.cyvafen.calendar.eventdetail.state.UiAction
import com.cyvafen.model.classrooms.EventStatus
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.compose.Shadow
import com.cyvafen.utilitiesandroid.compose.ShadowType
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Uses a live, purchased event, so the preview shows the join label.
 */
@Preview(
    showBackground = true,
    device = "id:pixel_8"
)
@Composable
private fun BottomBarPreview() {
    PurchaseBottomBar(
        modifier = Modifier.fillMaxWidth(),
        eventStatus = EventStatus.LiveNow,
        isSaved = false,
        hasPurchaseEvent = true,
        eventId = 1,
        recordingUrl = "",
        source = Source.EVENTS_CALENDAR,
        onUiAction = { }
    )
}

@Composable
fun PurchaseBottomBar(
    modifier: Modifier = Modifier,
    eventStatus: EventStatus,
    isSaved: Boolean,
    hasPurchaseEvent: Boolean,
    eventId: Int,
    recordingUrl: String,
    source: Source,
    onUiAction: (UiAction) -> Unit
) {
    val logger = LocalEventLogger.current
    // Stays set across recompositions but resets when the bar leaves composition. It is set to
    // true only by a click on a future, purchased, unsaved event.
    var showSaveSheet by remember {
        mutableStateOf(false)
    }
    if (showSaveSheet) {
        // The first lambda closes the sheet on dismiss. The second sends the sheet's value with
        // the event id as a string, for example 1 becomes "1", then closes the sheet.
        SaveEventSheet(
            { showSaveSheet = false },
            {
                onUiAction(UiAction.OnSaveEvent(it, eventId.toString()))
                showSaveSheet = false
            }
        )
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Shadow(
            type = ShadowType.BottomToTop
        )
        // The caller's modifier goes on this Surface, not on the outer Column, so the shadow keeps
        // its own layout.
        Surface(
            modifier = modifier,
            color = Color.White,
        ) {
            Column(
                modifier = Modifier
                    .padding(
                        vertical = 15.dp,
                        horizontal = 40.dp
                    )
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The button is hidden only when both conditions hold: a PastEvent with an empty
                // URL. A PastEvent with a non-empty URL still shows the watch-recording button.
                if (eventStatus != EventStatus.PastEvent || recordingUrl.isNotEmpty()) {
                    Button(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp),
                        onClick = remember(hasPurchaseEvent, eventStatus, onUiAction, recordingUrl, isSaved, eventId, source) {
                            {
                                // When the event is not purchased, the status is ignored and every
                                // click opens the purchase flow.
                                if (hasPurchaseEvent) {
                                    when(eventStatus) {
                                        EventStatus.PastEvent -> {
                                            onUiAction(UiAction.OnWatchRecording(recordingUrl))
                                        }
                                        EventStatus.LiveNow -> {
                                            onUiAction(UiAction.OnJoinEventClick)
                                        }
                                        EventStatus.FutureEvent -> {
                                            // While unsaved, the first click opens the sheet and
                                            // no action is sent yet. Once saved, the same button
                                            // asks for the remove dialog.
                                            if(!isSaved) {
                                                showSaveSheet = true
                                            } else {
                                                onUiAction(UiAction.OpenRemoveClassDialog(eventId.toString()))
                                            }
                                        }
                                        else -> {}
                                    }
                                } else {
                                    // Only Source.CALENDAR maps to EVENTS_CALENDAR. Any other
                                    // source, including EVENTS_CALENDAR itself, is sent as
                                    // EVENTS_TAP.
                                    onUiAction(UiAction.OpenPP(if(source == Source.CALENDAR) Source.EVENTS_CALENDAR else Source.EVENTS_TAP))
                                }
                            }
                        },
                        shape = ShapeDefaults.ExtraSmall,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(UtilitiesR.color.newCyvafenBlue)
                        )
                    ) {
                        // The label follows the status even when the event is not purchased, so an
                        // unpurchased live event still reads as join while its click opens the
                        // purchase flow.
                        Text(
                            text = stringResource(
                                when(eventStatus) {
                                    EventStatus.LiveNow -> {
                                        R.string.calendar_event_join
                                    }
                                    EventStatus.FutureEvent -> {
                                        if (!isSaved) {
                                            R.string.calendar_event_save
                                        } else R.string.calendar_event_remove_saved
                                    }
                                    EventStatus.PastEvent -> {
                                        R.string.calendar_watch_recording
                                    }
                                }
                            ),
                            style = Typography
                                .proximaNovaWithWeight(
                                    size = 16,
                                    fontWeight = FontWeight.W700
                                )
                                .copy(
                                    color = Color.White
                                )
                        )
                    }
                }
            }
        }
    }
}
