/*
 * Renders a title above a horizontally scrolling row of related-event cards, one card per list
 * entry. Every card gets the same locale and the caller's onUiAction callback, so actions a card
 * emits reach the caller unchanged.
 */
package com.cyvafen.calendar.eventdetail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cyvafen.calendar.eventdetail.state.UiAction
import com.cyvafen.model.calendar.RelatedEvent
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import java.util.Locale

@Composable
fun RelatedEventsCarousel(
    modifier: Modifier = Modifier,
    relatedEvents: List<RelatedEvent>,
    relatedEventsTitle: String,
    locale: Locale = Locale.ENGLISH,
    onUiAction: (UiAction) -> Unit
) {
    // The caller's modifier applies only to this outer column, which stacks the title and row 8 dp
    // apart, aligned to the start.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Only the title is inset 16 dp horizontally; the row below has no inset of its own.
        Text(
            text = relatedEventsTitle,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = Typography.proximaNovaWithWeight(16, FontWeight.W700)
                .copy(color = colorResource(id = R.color.tundora))
        )

        LazyRow {
            // An empty list leaves the row blank while the title still shows.
            items(relatedEvents) {
                // Width is set before padding, so each card takes 250 dp and its content gets 234
                // dp. Adjacent cards sit 16 dp apart (8 dp from each side).
                RelatedEventCard(
                    modifier = Modifier
                        .width(250.dp)
                        .padding(8.dp),
                    locale = locale,
                    relatedEvent = it,
                    onUiAction = onUiAction
                )
            }
        }
    }
}
