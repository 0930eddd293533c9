/*
 * Renders one calendar event as a row: a time column beside a clickable card showing an optional
 * course banner, the title, the language and the expert. LiveClassesItem works out a live flag
 * from the event's start string and the digits in its duration text, then passes that one flag
 * down. LiveEventTime, ContentCard and IconText use it to switch colours, elevation and content
 * together. A produceState loop re-evaluates the flag with isEventLiveNow and sleeps for the time
 * given by millisUntilNextLiveChange. As a result the badge appears at the start and clears at the
 * end with no new data. Both helpers parse the start and duration the same way.
 */
package com.cyvafen.calendar.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.calendar.dateUtcZeroToDateUtcUser
import com.cyvafen.model.calendar.Course
import com.cyvafen.model.calendar.EventData
import com.cyvafen.model.calendar.Expert
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

import kotlinx.coroutines.delay

/**
 * Preview with positional sample data. Which EventData field each argument fills depends on that
 * constructor's parameter order, and the live look depends on the clock when the preview renders.
 */
@Preview
@Composable
fun LiveClassesItemPreview() {
    LiveClassesItem(
        eventData = EventData(
            "",
            false,
            false,
            false,
            " and Interact &A and Interactive session with an occupational therapist therapist therapist therapist ",
            "English",
            false,
            "2025-06-25T11:00:00Z",
            "2025-06-25T11:00:00Z",
            "50 min",
            Course(101, "Child Physchology Course"),
            Expert(
                1,
                "Laura Medina",
                "",
                ""
            )),
        itemClicked = {}
    )
}

/**
 * A small icon and label pair. Both are tinted blue when live and gray otherwise, so the language
 * and expert entries change colour together with the card.
 */
@Composable
fun IconText(modifier: Modifier = Modifier, iconResId: Int, text: String, isLive: Boolean) {

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start

    ) {
        Icon(
            painter = painterResource(id = iconResId),
            contentDescription = null,
            tint = colorResource(
                id = if (isLive) R.color.newCyvafenBlue
                else R.color.gull_gray
            )
        )

        Text(
            text = text,
            modifier = modifier.padding(start = 4.dp, end = 8.dp),
            color = colorResource(
                id = if (isLive) R.color.newCyvafenBlue
                else R.color.gull_gray
            ),
            style = Typography.proximaNovaWithWeight(
                12,
                FontWeight.W400
            ),
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
fun LiveClassesItem(
    eventData: EventData,
    itemClicked: (EventData) -> Unit
) {
    // The flag is recomputed when a different start or duration arrives, and again at the event's
    // start and end while the item stays in composition.
    val isLive = produceState(
        initialValue = isEventLiveNow(eventData.startedAt, eventData.duration),
        eventData.startedAt,
        eventData.duration
    ) {
        // Each pass publishes the current flag and then sleeps until the next boundary. With a
        // start at 11:00, "50 min" and now 10:30, it waits until just after 11:00 and turns live,
        // waits until just after 11:50 and turns off, then gets null and breaks, ending the
        // producer.
        while (true) {
            value = isEventLiveNow(eventData.startedAt, eventData.duration)
            val wait = millisUntilNextLiveChange(eventData.startedAt, eventData.duration) ?: break
            delay(wait)
        }
    }.value
    Row(
        modifier = Modifier
            .padding(horizontal = 24.dp, vertical = 10.dp)
            .background(Color.White)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both children get the same flag, so the time column and the card switch state in the
        // same frame.
        LiveEventTime(eventData, isLive)
        ContentCard(data = eventData, isLive = isLive, onClick = itemClicked)
    }
}

@Composable
fun LiveEventTime(eventData: EventData, isLive: Boolean) {
    // The fixed 50dp width keeps cards aligned across rows whether the column shows a time or the
    // badge.
    Column(
        modifier = Modifier
            .width(50.dp)
            .wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // While live, the start time and duration are replaced entirely by the badge.
        if (isLive) {
            LiveNow()
        } else {
            Text(
                text = dateUtcZeroToDateUtcUser(eventData.startedAt),
                style = Typography.proximaNovaWithWeight(
                    14,
                    FontWeight.W600
                )
            )
            // The duration string is shown as given, unlike the start time, which is converted
            // first.
            Text(
                text = eventData.duration,
                color = colorResource(id = R.color.gull_gray),
                style = Typography.proximaNovaWithWeight(
                    12,
                    FontWeight.W200
                )
            )
        }
    }
}

/**
 * Badge of a live-circle icon and a localized label in a fixed colour, independent of the caller's
 * state.
 */
@Composable
fun LiveNow() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_live_circle),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .padding(end = 4.dp)
        )

        Text(
            text = stringResource(R.string.live_now),
            color = colorResource(R.color.lust),
            style = Typography.proximaNovaWithWeight(
                12,
                FontWeight.W600
            ),
            textAlign = TextAlign.Center
        )
    }

}

/**
 * The card hands its own event back through onClick. Live cards get a translucent blue fill and no
 * shadow, while others are white with a 2dp elevation.
 */
@Composable
private fun ContentCard(
    data: EventData, isLive: Boolean, onClick: (EventData) -> Unit
) {
    Card(
        modifier = Modifier.clickableOnce {
            onClick(data)
        },
        shape = MaterialTheme.shapes.extraSmall,
        colors = CardDefaults.cardColors(
            containerColor = if (isLive) {
                colorResource(R.color.newCyvafenBlue)
                    .copy(alpha = 0.2f)
            } else {
                Color.White
            }
        ),
        elevation = if (isLive) {
            CardDefaults.cardElevation(0.dp)
        } else {
            CardDefaults.cardElevation(2.dp)
        }
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The banner is drawn only for a non-null, non-empty course title. This means the
            // empty-string fallback below is never the text actually shown.
            if (!data.course?.courseTitle.isNullOrEmpty()) {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(R.color.newCyvafenBlue)
                ) {
                    Text(
                        modifier = Modifier
                            .padding(start = 14.dp)
                            .padding(4.dp),
                        text = data.course?.courseTitle ?: "",
                        style = Typography.proximaNovaWithWeight(
                            12,
                            FontWeight.W600
                        ).copy(color = Color.White)
                    )
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Fixed 5dp by 60dp accent bar that matches the height of the text column next to
                // it.
                Surface(
                    modifier = Modifier
                        .width(5.dp)
                        .height(60.dp),
                    shape = RoundedCornerShape(4.dp),
                    color = colorResource(R.color.newCyvafenBlue)
                ) { }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The explicit color argument takes precedence over the color set in the
                    // style, so the title turns blue when live and stays dark otherwise. It is cut
                    // to two lines with an ellipsis.
                    Text(
                        modifier = Modifier,
                        text = data.title ?: "",
                        color = if (isLive) colorResource(R.color.newCyvafenBlue)
                        else colorResource(R.color.tundora),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = Typography.proximaNovaWithWeight(
                            13,
                            FontWeight.W600
                        ).copy(color = colorResource(R.color.tundora)),
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically, 
                    ) {
                        // Only the codes "en", "es" and "pt" are mapped to localized language
                        // names. Any other code is shown as the raw string.
                        val locale = when (data.locale) {
                            "en" -> stringResource(com.cyvafen.calendar.R.string.calendar_english)
                            "es" -> stringResource(com.cyvafen.calendar.R.string.calendar_spanish)
                            "pt" -> stringResource(com.cyvafen.calendar.R.string.calendar_portuguese)
                            else -> data.locale
                        }
                        IconText(
                            iconResId = R.drawable.icon_language,
                            text = locale,
                            isLive = isLive
                        )
                        // The expert entry is omitted when the name is null or empty. Its weight
                        // lets it take the width left after the language entry.
                        if (!data.experts?.name.isNullOrEmpty()) {
                            IconText(
                                modifier = Modifier.weight(1f),
                                iconResId = R.drawable.icon_person,
                                text = data.experts?.name ?: "",
                                isLive = isLive
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Empty-state message: a single centred italic line placed 64dp below the top.
 */
@Composable
fun NoEvents() {
    Text(
        text = stringResource(R.string.no_events),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 64.dp),
        style = Typography.proximaNovaWithWeight(
            14, FontWeight.W400
        ),
        color = colorResource(id = R.color.iron),
        fontStyle = FontStyle.Italic,
        textAlign = TextAlign.Center,
        maxLines = 1,
    )
}

// Milliseconds until the live state can next change, or null when it can no longer change.
private fun millisUntilNextLiveChange(startedAt: String, durationText: String): Long? {
    return try {
        // Because of withZone, a start string that carries no zone is read as UTC.
        val eventStart = ZonedDateTime.parse(startedAt, DateTimeFormatter.ISO_DATE_TIME.withZone(ZoneOffset.UTC))
        // All digits are joined into one number, so "50 min" gives 50 but "1 h 30 min" gives 130.
        // Text without digits, or too many digits for an Int, gives 0. In that case the end equals
        // the start and the event is never live.
        val duration = durationText.filter { it.isDigit() }.toIntOrNull() ?: 0
        val eventEnd = eventStart.plusMinutes(duration.toLong())
        val now = ZonedDateTime.now(ZoneOffset.UTC)
        // Picks the next boundary: the start if it has not yet come, the end while the event is
        // running, and otherwise null, because nothing can change after the end.
        val next = when {
            now.isBefore(eventStart) -> eventStart
            now.isBefore(eventEnd) -> eventEnd
            else -> return null
        }
        // The extra millisecond makes the next check land strictly after the boundary.
        // isEventLiveNow excludes the exact start instant, so waking exactly at the start would
        // read not-live. A wait of 30 minutes therefore becomes 1,800,001 ms.
        next.toInstant().toEpochMilli() - now.toInstant().toEpochMilli() + 1
    } catch (e: Exception) {
        null
    }
}

// Live between the UTC start time and the start plus the minutes found in the duration text.
fun isEventLiveNow(startedAt: String, durationText: String): Boolean {
    // Both ends are exclusive. With a start at 11:00 and "50 min", the result is false at exactly
    // 11:00, true at 11:20 and false again at 11:50.
    return try {
        val eventStart = ZonedDateTime.parse(startedAt, DateTimeFormatter.ISO_DATE_TIME.withZone(ZoneOffset.UTC))
        val duration = durationText.filter { it.isDigit() }.toIntOrNull() ?: 0
        val eventEnd = eventStart.plusMinutes(duration.toLong())

        val now = ZonedDateTime.now(ZoneOffset.UTC)
        now.isAfter(eventStart) && now.isBefore(eventEnd)
    } catch (e: Exception) {
        // Any parse failure makes the event read as not live rather than throwing during
        // composition.
        false
    }
}
