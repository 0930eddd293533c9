/*
 * Draws one row in today's plan for a class event. The row has a colored side bar, a time range or
 * all-day label with an optional live tag, the title, and a trailing arrow or premium crown.
 * Display times come from the event's UTC start and end, computed in remembers keyed on the event.
 * Whether the row counts as live depends on those dates and on a time captured at first
 * composition. Each tap sends one UiAction to the caller, chosen from the lock state, the live
 * decision and whether a conference URL exists.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cyvafen.model.classrooms.Event
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.todayplan.R
import com.cyvafen.utilities.eventStartInNextNMinutes
import com.cyvafen.utilities.fromUtcToLocalDate
import com.cyvafen.utilities.getCurrentTimeUTCInMillis
import com.cyvafen.utilities.millisToTime
import com.cyvafen.utilitiesandroid.compose.Typography
import java.util.Date

/**
 * The color only paints the left bar. onUiAction receives one action per tap on the row.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TodayLiveClassItem(
    event: Event,
    color: Color,
    onUiAction: (UiAction) -> Unit
) {
    val isPreview = LocalInspectionMode.current
    val context = LocalContext.current
    // This remember has no key, so the timestamp is taken once when the item first enters
    // composition. It keeps that value across recompositions, even when a new event is passed.
    val currentTime by remember { mutableStateOf(getCurrentTimeUTCInMillis()) }
    // These remembers are keyed on the event, so they are computed again when a different or
    // updated event is given at this call site.
    val startDate by remember(event) {
        // In inspection mode both dates fall back to the current Date instead of converting the
        // event's UTC values.
        derivedStateOf { if (!isPreview) fromUtcToLocalDate(event.startDate) else Date() }
    }
    val endDate by remember(event) {
        derivedStateOf { if (!isPreview) fromUtcToLocalDate(event.endDate) else Date() }
    }
    // The HH:mm range converts the UTC dates itself rather than reusing startDate and endDate. It
    // therefore runs the conversion even in inspection mode.
    val eventTime by remember(event) {
        derivedStateOf {
            if (event.allDay) {
                context.getString(R.string.event_all_day)
            } else {
                String.format(
                    context.getString(R.string.date_range_format),
                    fromUtcToLocalDate(event.startDate).time.millisToTime("HH:mm"),
                    fromUtcToLocalDate(event.endDate).time.millisToTime("HH:mm")
                )
            }
        }
    }
    val existsEventUrl by remember(event) {
        derivedStateOf { !event.conferenceUrl.isNullOrEmpty() }
    }
    // Live while the event runs or all day; otherwise only if it starts soon, is unlocked and has a URL
    val isLiveTagVisible by remember(event) {
        // The range check is inclusive on both ends. For example, with a start of 10:00, an end of
        // 11:00 and a captured time of 10:30, the row is live. If the end is before the start, the
        // range is empty and only the other two conditions can make it live.
        derivedStateOf {
            (currentTime in startDate.time..endDate.time) ||
                    event.allDay ||
                    (eventStartInNextNMinutes(startDate) && event.locked.not() && existsEventUrl)
        }
    }

    // IntrinsicSize.Max gives the row a definite height, so the side bar's fillMaxHeight stretches
    // to match the text column.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .semantics { testTagsAsResourceId = true }
            .testTag("LiveClass")
            .clickable {
                // The order of the checks decides the action. A locked event always opens the lock
                // flow, even when it is live. An all-day event with no conference URL shows the
                // live tag, but a tap opens its details because joining needs a URL.
                onUiAction(
                    when {
                        event.locked -> UiAction.OnLockClick(Source.EVENTS)
                        isLiveTagVisible && existsEventUrl -> UiAction.OnJoinLiveEventClick(event)
                        else -> UiAction.OnEventDetailsClick(event)
                    }
                )
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The box is empty and only draws the 8dp colored strip, with only the left corners
        // rounded.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(8.dp)
                .clip(RoundedCornerShape(4.dp, 0.dp, 0.dp, 4.dp))
                .background(color = color)
        ) {}
        // weight(1f) gives the text column all the width left between the side bar and the
        // trailing icon, so long titles do not push the icon out.
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .wrapContentHeight(align = Alignment.CenterVertically)
                .weight(1f)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Text(
                    text = eventTime,
                    color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.gull_gray),
                    style = Typography.proximaNovaWithWeight(12, FontWeight.W700)
                )
                if (isLiveTagVisible) {
                    Text(
                        text = stringResource(id = com.cyvafen.utilitiesandroid.R.string.classrooms_calendar_event_live),
                        modifier = Modifier.padding(start = 8.dp)
                            .testTag("LiveTag")
                            .testTag(if (isLiveTagVisible) "Visible" else "Hidden"),
                        color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.cinnabar),
                        style = Typography.proximaNovaWithWeight(12, FontWeight.W700),
                    )
                }
            }
            Text(
                text = event.title.toString(),
                modifier = Modifier.padding(vertical = 8.dp),
                color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.outer_space),
                style = Typography.proximaNovaWithWeight(14, FontWeight.W700),
            )
        }
        // An unlocked event shows a plain navigation arrow. A locked one shows a crown badge on a
        // lochmara background at 10% alpha, clipped to the extra-large default shape.
        if (event.locked.not()) {
            Icon(
                painterResource(id = R.drawable.ic_arrow_next),
                contentDescription = null,
                tint = colorResource(id = com.cyvafen.utilitiesandroid.R.color.tundora),
            )
        } else {
            Box(
                modifier = Modifier
                    .clip(shape = ShapeDefaults.ExtraLarge)
                    .background(colorResource(com.cyvafen.utilitiesandroid.R.color.lochmara).copy(alpha = 0.1f))
                    .align(Alignment.CenterVertically),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    modifier = Modifier.align(Alignment.Center),
                    painter = painterResource(id = com.cyvafen.utilitiesandroid.R.drawable.ic_premium_crown),
                    contentDescription = null,
                )
            }
        }
    }
}
