/*
 * Renders the main action button at the bottom of the event detail screen, choosing its label and
 * the UiAction it emits from the event status and the saved flag. A past event with no recording
 * URL gets no bar at all. The composable handles no clicks itself: each press becomes one or two
 * UiAction values passed to the caller's onUiAction callback. A bottom-to-top shadow is stacked
 * above a white surface holding the button.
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
import com.cyvafen.calendar.eventdetail.state.UiAction.OnJoinEventClick
import com.cyvafen.calendar.eventdetail.state.UiAction.OnSaveEvent
import com.cyvafen.calendar.eventdetail.state.UiAction.OnSaveEventClicked
import com.cyvafen.calendar.eventdetail.state.UiAction.OnWatchRecording
import com.cyvafen.calendar.eventdetail.state.UiAction.OpenRemoveClassDialog
import com.cyvafen.model.classrooms.EventStatus
import com.cyvafen.model.classrooms.EventStatus.FutureEvent
import com.cyvafen.model.classrooms.EventStatus.LiveNow
import com.cyvafen.model.classrooms.EventStatus.PastEvent
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Shadow
import com.cyvafen.utilitiesandroid.compose.ShadowType
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Previews a future event that is already saved, so the button shows the remove-class label.
 */
@Preview(device = "id:pixel_8", showBackground = true)
@Composable
private fun BottomBarPreview() {
    BottomBar(
        modifier = Modifier.fillMaxWidth(),
        eventStatus = EventStatus.FutureEvent,
        isSaved = true,
        eventId = 1,
        recordingUrl = "",
        onUiAction = {}
    )
}

/**
 * The modifier goes only to the white Surface, not to the outer Column with the shadow. eventId is
 * turned into a String for the save and remove actions.
 */
@Composable
fun BottomBar(
    modifier: Modifier = Modifier,
    eventStatus: EventStatus,
    isSaved: Boolean,
    eventId: Int,
    recordingUrl: String,
    onUiAction: (UiAction) -> Unit,
) {
    // A past event without a recording has no action to offer, so nothing is shown
    if (eventStatus != EventStatus.PastEvent || recordingUrl.isNotEmpty()) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Placed before the Surface in the Column, so the shadow sits directly above the bar.
            Shadow(type = ShadowType.BottomToTop)
            Surface(
                modifier = modifier,
                color = Color.White,
            ) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 40.dp, vertical = 15.dp)
                        .fillMaxWidth()
                ) {
                    // The click handler and the label below use two separate when blocks over the
                    // same status. A change to one case must be matched in the other.
                    Button(
                        onClick = {
                            when (eventStatus) {
                                // The outer check renders the bar for a past event only when
                                // recordingUrl is not empty, so this action never receives an
                                // empty URL.
                                PastEvent -> {
                                    onUiAction(OnWatchRecording(recordingUrl))
                                }

                                LiveNow -> {
                                    onUiAction(OnJoinEventClick)
                                }

                                FutureEvent -> {
                                    // An unsaved future event emits two actions in this order: a
                                    // save with true and the id string, then a click event tagged
                                    // "tapDetail".
                                    if (!isSaved) {
                                        onUiAction(OnSaveEvent(true, eventId.toString()))
                                        onUiAction(OnSaveEventClicked("tapDetail"))
                                    } else {
                                        // A saved event is not unsaved here. Instead it emits
                                        // OpenRemoveClassDialog with the same id string.
                                        onUiAction(OpenRemoveClassDialog(eventId.toString()))
                                    }
                                }

                                else -> {}
                            }

                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp),
                        shape = ShapeDefaults.ExtraSmall,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(UtilitiesR.color.newCyvafenBlue),
                        ),
                    ) {
                        // This when is an expression with no else branch, so it must cover every
                        // EventStatus case. A new status will not compile here until it is given a
                        // label.
                        val text: Int = when (eventStatus) {
                            LiveNow -> {
                                R.string.calendar_join_event
                            }

                            FutureEvent -> {
                                if (!isSaved) {
                                    R.string.calendar_save_my_spot
                                } else {
                                    R.string.calendar_remove_class
                                }
                            }

                            PastEvent -> {
                                R.string.calendar_watch_recording
                            }
                        }
                        // The typography style is copied with a white color so the 16-size W700
                        // label stands out on the blue button container.
                        Text(
                            text = stringResource(text),
                            style = Typography.proximaNovaWithWeight(
                                16,
                                FontWeight.W700
                            )
                                .copy(color = Color.White),
                        )
                    }
                }
            }
        }
    }
}
