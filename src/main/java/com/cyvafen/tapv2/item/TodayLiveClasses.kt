/*
 * Draws a live-classes section in Compose. While `isLoading` is true, a placeholder card list
 * takes its place. Otherwise it shows a header and a white elevated card holding a horizontal
 * carousel. The carousel body either lists events grouped by formatted start date, at most three
 * per date, or shows an empty-state component. `groupEventsByDate` is the only data step, and the
 * `onUiAction` callback is handed unchanged to every `LiveEventComponent`.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cyvafen.fakepreviewdata.fakeTapStatePreviewData
import com.cyvafen.model.classrooms.Event
import com.cyvafen.tapv2.item.liveevent.LiveEventComponent
import com.cyvafen.tapv2.item.liveevent.components.EmptyLiveEventsComponent
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.utilitiesandroid.DateUtils
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.HorizontalCarouselComponent
import com.cyvafen.utilitiesandroid.compose.Typography

import java.util.Locale

/**
 * Uses fake data with `isLoading` false, so the preview draws the populated branch rather than the
 * placeholders; the action callback does nothing.
 */
@Preview(showBackground = true)
@Composable
fun TodayLiveClassesPreview() {
    TodayLiveClasses(
        todayLiveClasses = fakeTapStatePreviewData.todayLiveClasses,
        language = "en",
        isPrenatal = true,
        title = "Join today’s live classes",
        subtitle = "Don't miss out on our live sessions!",
        isLoading = false,
        onUiAction = {}
    )
}

/**
 * `title` and `subtitle` default to empty strings and are only passed to `SectionHeaderDivider`;
 * every other parameter must be supplied by the caller.
 */
@Composable
fun TodayLiveClasses(
    todayLiveClasses: List<Event>,
    language: String,
    isPrenatal: Boolean,
    title: String = "",
    subtitle: String = "",
    isLoading: Boolean,
    onUiAction: (UiAction) -> Unit,
) {
    if (isLoading) {
        // The loading branch replaces the whole section, header included, so `title` and
        // `subtitle` are not shown until loading ends.
        GenericLoadingCardListWithHeader(3, 90, containerHorizontalPadding = 16)
    } else {
        Column {
            Spacer(modifier = Modifier.height(20.dp))
            SectionHeaderDivider(modifier = Modifier.fillMaxWidth(), title = title, subtitle = subtitle)
            Spacer(modifier = Modifier.height(20.dp))
            // Padding is set on the start, end and bottom only; the space above comes from the
            // `Spacer` before the card.
            Card(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(16.dp)
            ) {
                // The header slot is an empty lambda, so all visible content sits in the body.
                HorizontalCarouselComponent(
                    header = {},
                    body = {
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .defaultMinSize(minWidth = 90.dp)
                                .wrapContentHeight(),
                            shape = ShapeDefaults.ExtraSmall,
                            colors = CardDefaults.cardColors(containerColor = Color.White),
                            elevation = CardDefaults.cardElevation(0.dp),
                        ) {
                            Column(
                                modifier = Modifier
                                    .background(Color.White)
                                    .fillMaxWidth()
                                    .padding(bottom = 16.dp)
                                    .wrapContentHeight(),
                                verticalArrangement = Arrangement.spacedBy(16.dp)
                            ) {
                                // When the list is empty, grouping is skipped and only the
                                // empty-state component is drawn inside the same card.
                                if (todayLiveClasses.isNotEmpty()) {
                                    // The grouping is recomputed on every recomposition of this
                                    // body. `groupBy` keeps keys in the order each date first
                                    // appears, so sections follow the input order rather than a
                                    // sorted order. For example, events A on Monday, B on Tuesday
                                    // and C on Monday give Monday [A, C] and then Tuesday [B].
                                    val grouped = groupEventsByDate(todayLiveClasses, language)
                                    grouped.forEach { (date, events) ->
                                        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                                            Text(
                                                text = date,
                                                modifier = Modifier.wrapContentHeight(),
                                                style = Typography.proximaNovaWithWeight(12, FontWeight.W600).copy(
                                                    color = colorResource(R.color.outer_space),
                                                    lineHeight = 18.sp
                                                )
                                            )
                                            // At most three events are shown per day
                                            events.take(3).forEach { event ->
                                                key(event.id) {
                                                    // The surrounding `key(event.id)` ties each row's
                                                    // composition to its event id rather than its
                                                    // position, so row state follows the event if the
                                                    // list order changes.
                                                    LiveEventComponent(
                                                        modifier = Modifier
                                                            .padding(vertical = 8.dp)
                                                            .fillMaxWidth(),
                                                        event = event,
                                                        onUiAction = onUiAction
                                                    )
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    EmptyLiveEventsComponent(
                                        modifier = Modifier
                                            .padding(horizontal = 25.dp)
                                            .fillMaxWidth()
                                    )
                                }

                            }
                        }
                    }
                )
            }
        }
    }
}

/**
 * Events fall into the same group only when the formatter returns an identical string for their
 * start dates. `Locale(language)` is built from the raw language code, so "en" yields English date
 * text in the section headers.
 */
private fun groupEventsByDate(events: List<Event>, language: String): Map<String, List<Event>> {
    return events.groupBy { event ->
        DateUtils.formatToReadableDateWithSuffix(
            event.startDate,
            locale = Locale(language)
        )
    }
}
