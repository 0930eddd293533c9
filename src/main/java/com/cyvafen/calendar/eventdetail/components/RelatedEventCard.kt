/*
 * Renders a tappable card for one related event: a blue header with the date label, the title, a
 * schedule line beside a clock icon, and a saved or unsaved calendar icon. Both labels come from
 * formatScheduleSafe, applied to the event's start and finish strings. The composable holds no
 * state of its own. Taps reach the caller only as UiAction values through onUiAction: the card
 * opens the event's detail, and the icon either saves the event or asks for a removal dialog,
 * depending on relatedEvent.faved.
 */
package com.cyvafen.calendar.eventdetail.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.calendar.eventdetail.state.UiAction
import com.cyvafen.calendar.formatScheduleSafe
import com.cyvafen.model.calendar.RelatedEvent
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import java.util.Locale

/**
 * Design-time preview with a fixed sample event whose faved is false, so it shows the unsaved icon
 * and uses the default English locale.
 */
@Preview
@Composable
private fun RelatedEventCardPreview() {
    RelatedEventCard(
        onUiAction = {},
        relatedEvent = RelatedEvent(
            id = 1,
            faved = false,
            finishedAt = "2025-06-09 18:59:00",
            startedAt = "2025-06-09 18:00:00",
            title = "Q&A and Interactive session with an occupational therapist"
        ),
    )
}

/**
 * locale is used only by formatScheduleSafe, so it changes the text of the two labels and nothing
 * else in the layout.
 */
@Composable
fun RelatedEventCard(
    modifier: Modifier = Modifier,
    relatedEvent: RelatedEvent,
    locale: Locale = Locale.ENGLISH,
    onUiAction: (UiAction) -> Unit,
) {
    // The pair is split by position: the first value goes in the schedule row beside the clock
    // icon, and the second goes in the blue header. Swapping the names would swap where each label
    // appears.
    val (scheduleLabel, dateLabel) = formatScheduleSafe(relatedEvent.startedAt, relatedEvent.finishedAt, locale)
    // The caller's modifier is extended rather than replaced, so the whole card is the tap target.
    // The numeric id is turned into a String because OpenEventDetail takes its eventId as text.
    val rowModifier = modifier
        .clickableOnce {
            onUiAction(
                UiAction.OpenEventDetail(
                    eventId = relatedEvent.id.toString()
                )
            )
        }
    Card(
        modifier = rowModifier,
        shape = MaterialTheme.shapes.extraSmall,
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.newCyvafenBlue),
            ) {
                // The two paddings add up, so the date sits 8 + 14 = 22dp from the start edge and
                // 8dp from the other edges.
                Text(
                    text = dateLabel,
                    modifier = Modifier
                        .padding(start = 14.dp)
                        .padding(8.dp),
                    style = Typography.proximaNovaWithWeight(
                        size = 12,
                        fontWeight = FontWeight.W600
                    ).copy(color = Color.White)
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // A 5dp by 60dp rounded accent bar with empty content. Its 60dp height matches the
                // text column beside it, so both span the same height.
                Surface(
                    modifier = Modifier
                        .width(5.dp)
                        .height(60.dp),
                    shape = RoundedCornerShape(4.dp),
                    color = colorResource(R.color.newCyvafenBlue),
                    content = {},
                )
                // weight(1f) gives this column the width left after the bar, the 32dp icon and two
                // 8dp gaps. For example, a 300dp card gives a 284dp row after its 8dp padding,
                // leaving 284 − 5 − 32 − 16 = 231dp for the text. SpaceBetween keeps the title at
                // the top and the schedule at the bottom of the fixed 60dp height.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .height(60.dp),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = relatedEvent.title, style = Typography.proximaNovaWithWeight(
                            size = 12,
                            fontWeight = FontWeight.W600
                        ).copy(color = colorResource(R.color.tundora))
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        Image(
                            painter = painterResource(R.drawable.schedule),
                            contentDescription = null,
                            modifier = Modifier
                                .size(14.dp)
                                .clip(CircleShape)
                        )
                        Text(
                            text = scheduleLabel,
                            style = Typography.proximaNovaWithWeight(
                                size = 12,
                                fontWeight = FontWeight.W600
                            ).copy(color = colorResource(R.color.gull_gray))
                        )
                    }
                }
                // The icon follows faved: false shows the unsaved calendar, and true shows the
                // saved one. The click handler below branches on the same flag, so the picture and
                // the action stay in step.
                val iconResource = if (!relatedEvent.faved) {
                    painterResource(R.drawable.unsaved_calendar_icon)
                } else {
                    painterResource(R.drawable.saved_calendar_icon)
                }
                Image(
                    painter = iconResource,
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .clickableOnce {
                            // For an unsaved event, two actions are sent in this order:
                            // OnSaveRelatedEvent with true and the event, then OnSaveEventClicked
                            // tagged "eventsRelated". For a saved event, nothing is unsaved here.
                            // Instead it requests OpenRemoveClassDialog with the id as a String,
                            // and the decision is left to whoever handles that action.
                            if (!relatedEvent.faved) {
                                onUiAction(
                                    UiAction
                                        .OnSaveRelatedEvent(
                                            true,
                                            relatedEvent
                                        )
                                )
                                onUiAction(
                                    UiAction
                                        .OnSaveEventClicked("eventsRelated")
                                )
                            } else {
                                onUiAction(
                                    UiAction.OpenRemoveClassDialog(
                                        eventId = relatedEvent.id.toString()
                                    )
                                )
                            }
                        }
                )
            }
        }
    }
}
