/*
 * Lays out one saved event as a column, with an optional date caption above a full-width event
 * item. The caller passes the date already as text and decides through showDate whether it
 * appears. Every UiAction raised by the item goes straight to onUiAction and is not handled here.
 */
package com.cyvafen.calendar.myevents.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cyvafen.calendar.myevents.UiAction
import com.cyvafen.model.calendar.CalendarEventV5
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
internal fun SavedEvent(
    modifier: Modifier = Modifier,
    savedEvent: CalendarEventV5,
    showDate: Boolean,
    date: String,
    onUiAction: (UiAction) -> Unit,
) {
    // The 16 dp spacing only applies between children, so when showDate is false the item sits at
    // the top with no gap above it.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The date string is rendered exactly as passed, with no formatting or checks in this
        // function.
        if (showDate) {
            Text(
                text = date,
                style = Typography.proximaNovaWithWeight(
                    size = 14,
                    fontWeight = FontWeight.W600,
                ).copy(
                    color = colorResource(id = R.color.air_force_blue),
                    fontStyle = FontStyle.Italic,
                    textAlign = TextAlign.Center
                )
            )
        }

        // fillMaxWidth stretches the item to the column's width, which the caller's modifier
        // controls.
        SavedEventItem(
            modifier = Modifier.fillMaxWidth(),
            eventData = savedEvent,
            onUiAction = onUiAction,
        )
    }
}
