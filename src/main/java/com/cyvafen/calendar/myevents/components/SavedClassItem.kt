/*
 * Renders one saved calendar event as a row, with a narrow time column on the left and a tappable
 * card on the right. SavedEventItem splits the width between SavedEventTime and SavedEventCard and
 * turns a card tap into UiAction.OpenEventDetail carrying the event id. The card stacks an
 * optional course banner, the title, a language label and an optional expert name, each label
 * built with IconText. Nothing is remembered between recompositions; every value is read from the
 * CalendarEventV5 passed in.
 */
package com.cyvafen.calendar.myevents.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.calendar.R.string
import com.cyvafen.calendar.formatToLocalTimeCompat
import com.cyvafen.calendar.myevents.UiAction
import com.cyvafen.model.calendar.CalendarEventV5
import com.cyvafen.model.calendar.Course
import com.cyvafen.model.calendar.Expert
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * The caller's modifier goes on the outer Row. The weights 1f and 3f share the space left after
 * the fixed 16 dp spacer. For example, a 376 dp row leaves 360 dp, giving 90 dp to the time column
 * and 270 dp to the card.
 */
@Composable
fun SavedEventItem(
    modifier: Modifier = Modifier,
    eventData: CalendarEventV5,
    onUiAction: (UiAction) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SavedEventTime(
            modifier = Modifier.weight(1f),
            eventData = eventData
        )
        Spacer(modifier = Modifier.width(16.dp))
        SavedEventCard(
            modifier = Modifier.weight(3f),
            eventData = eventData,
            onClick = { onUiAction.invoke(UiAction.OpenEventDetail(eventData.id.toString())) }
        )
    }

}

/**
 * Draws a 14 dp icon beside one line of 12 sp text, both tinted gull gray. The icon has a null
 * content description, so accessibility services announce only the text. Text longer than one line
 * is cut off at the default overflow.
 */
@Composable
private fun IconText(
    @DrawableRes iconResId: Int,
    text: String
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = iconResId),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = colorResource(id = R.color.gull_gray)
        )
        Text(
            text = text,
            color = colorResource(id = R.color.gull_gray),
            maxLines = 1,
            style = Typography.proximaNovaWithWeight(12, FontWeight.W500)
        )
    }
}

/**
 * Each line appears only when its field is non-null. When both startedAt and duration are null,
 * the column is empty but still takes its weighted share of the row.
 */
@Composable
private fun SavedEventTime(
    eventData: CalendarEventV5,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        eventData.startedAt?.let {
            Text(
                text = formatToLocalTimeCompat(it),
                style = Typography.proximaNovaWithWeight(14, FontWeight.W600)
            )
        }
        // duration is shown verbatim, so it must already be human-readable text such as "50 min".
        eventData.duration?.let {
            Text(
                text = it,
                color = colorResource(id = R.color.gull_gray),
                style = Typography.proximaNovaWithWeight(12, FontWeight.W200)
            )
        }
    }
}

@Composable
private fun SavedEventCard(
    eventData: CalendarEventV5,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The whole card, including the banner and labels, is the tap target that invokes onClick.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickableOnce {
                onClick.invoke()
            },
        shape = MaterialTheme.shapes.extraSmall,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The banner is skipped both when course is null and when its title is null or empty,
            // so no empty blue strip is drawn.
            if (!eventData.course?.courseTitle.isNullOrEmpty()) {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(R.color.newCyvafenBlue),
                ) {
                    Text(
                        text = eventData.course?.courseTitle ?: "",
                        modifier = Modifier
                            .padding(start = 14.dp)
                            .padding(4.dp),
                        style = Typography.proximaNovaWithWeight(12, FontWeight.W600).copy(
                            color = Color.White
                        )
                    )
                }
            }
            // IntrinsicSize.Min fixes the row height to its content. Without it, the accent bar's
            // fillMaxHeight would stretch to the incoming maximum height instead of matching the
            // text column.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                // A 5 dp rounded blue bar that runs down the left edge of the title and labels.
                Surface(
                    modifier = Modifier
                        .width(5.dp)
                        .fillMaxHeight(),
                    shape = RoundedCornerShape(4.dp),
                    color = colorResource(R.color.newCyvafenBlue),
                ) {
                    // The empty Box only gives the Surface a content slot; the bar is drawn by the
                    // Surface's color and shape.
                    Box {}
                }
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null title renders as an empty line. Longer titles are cut to two lines
                    // and end with an ellipsis.
                    Text(
                        text = eventData.title ?: "",
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = Typography.proximaNovaWithWeight(12, FontWeight.W600).copy(
                            color = colorResource(R.color.tundora)
                        )
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Only "en", "es" and "pt" are mapped to localized language names; any
                        // other value is shown exactly as stored. A null locale yields an empty
                        // label, but the language icon is still drawn.
                        val locale = when (eventData.locale) {
                            "en" -> stringResource(id = string.calendar_english)
                            "es" -> stringResource(id = string.calendar_spanish)
                            "pt" -> stringResource(id = string.calendar_portuguese)
                            else -> eventData.locale ?: ""
                        }
                        IconText(
                            iconResId = R.drawable.icon_language,
                            text = locale
                        )
                        // The expert label appears only when experts is non-null and its name is
                        // non-empty.
                        if (!eventData.experts?.name.isNullOrEmpty()) {
                            IconText(
                                iconResId = R.drawable.icon_person,
                                text = eventData.experts?.name ?: ""
                            )
                        }
                    }
                }
            }
        }
    }
}


/**
 * The preview's locale "English" matches none of the codes, so it takes the fallback branch and is
 * displayed unchanged.
 */
@Preview(showBackground = true)
@Composable
private fun SavedEventItemPreview() {
    SavedEventItem(
        eventData = CalendarEventV5(
            id = 1,
            dapLifesChecked = false,
            locked = false,
            purchased = false,
            title = "Juego sensorial: texturas",
            locale = "English",
            faved = true,
            startedAt = "2025-06-25T11:00:00Z",
            finishedAt = "2025-06-25T11:00:00Z",
            duration = "50 min",
            course = Course(101, "Child Physchology Course"),
            experts = Expert(1, "Jane Sample", "", "")
        ),
        onUiAction = {}
    )
}
