/*
 * Shows saved calendar events in one of three states: a centred spinner during the first load, an
 * empty-state message with a back button, or a lazy list grouped by formatted start date with a
 * paging footer. The caller owns all loading and paging state and passes it in as flags. Taps go
 * back out through two callbacks: onUiAction for the back button and for each SavedEvent row, and
 * onLoadMore for the footer button.
 */
package com.cyvafen.calendar.myevents.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.cyvafen.calendar.R
import com.cyvafen.calendar.formatToReadableDateWithSuffix
import com.cyvafen.calendar.myevents.TabType
import com.cyvafen.calendar.myevents.UiAction
import com.cyvafen.model.calendar.CalendarEventV5
import com.cyvafen.utilitiesandroid.compose.Typography
import java.util.Locale

/**
 * Takes no state of its own, so every recomposition rebuilds the groups from savedEvents.
 * isLoadingMore and showLoadMoreText are only read when the list is non-empty and isLoading is
 * false.
 */
@Composable
fun SavedEvents(
    modifier: Modifier = Modifier,
    savedEvents: List<CalendarEventV5>,
    tabType: TabType,
    onUiAction: (UiAction) -> Unit,
    onLoadMore: () -> Unit,
    locale: Locale = Locale.getDefault(),
    isLoadingMore: Boolean,
    isLoading: Boolean,
    showLoadMoreText: Boolean = true
) {
    // isLoading is checked before anything else, so the spinner replaces both the empty state and
    // any events already in the list.
    if (isLoading) {
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = colorResource(com.cyvafen.utilitiesandroid.R.color.newCyvafenBlue)
            )
        }
    } else {
        if (savedEvents.isEmpty()) {
            // Each tab has its own title and description string, and the pair is destructured into
            // two values. The rest of the empty layout is the same for both tabs.
            val (title, description) = when (tabType) {
                TabType.Upcoming -> stringResource(R.string.calendar_no_upcoming_live_classes) to
                        stringResource(R.string.calendar_no_upcoming_live_classes_description)

                TabType.Past -> stringResource(R.string.calendar_no_past_saved_classes_yet) to
                        stringResource(R.string.calendar_no_past_saved_classes_description)
            }

            // The caller's modifier goes on this outer Box, while the inner Column and Texts use
            // fresh Modifiers so that padding is not applied twice.
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = title,
                        modifier = Modifier.fillMaxWidth(),
                        style = Typography.proximaNovaWithWeight(20, FontWeight.W700).copy(
                            color = colorResource(com.cyvafen.utilitiesandroid.R.color.tundora),
                            textAlign = TextAlign.Center
                        )
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    Text(
                        text = description,
                        modifier = Modifier.fillMaxWidth(),
                        style = Typography.proximaNovaWithWeight(14, FontWeight.W400).copy(
                            color = colorResource(com.cyvafen.utilitiesandroid.R.color.gull_gray),
                            fontStyle = FontStyle.Italic,
                            textAlign = TextAlign.Center
                        )
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    // The back action goes through the same onUiAction callback that the event
                    // rows use, so the caller decides what going back means.
                    TextButton(
                        onClick = { onUiAction(UiAction.OnBackClick) },
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = colorResource(
                                com.cyvafen.utilitiesandroid.R.color.newCyvafenBlue
                            )
                        ),
                        content = {
                            Text(
                                "Go back",
                                style = Typography.proximaNovaBold(14).copy(
                                    textDecoration = TextDecoration.Underline
                                )
                            )
                        }
                    )
                }
            }
        } else {
            // groupBy keeps the order in which each key first appears, and keeps list order inside
            // each group. For example, events dated A, B, A produce group A holding the first and
            // third events, followed by group B, so events out of date order merge under their
            // first date. A null startedAt is formatted from an empty string and grouped under
            // whatever that call returns.
            val groupedEvents = savedEvents.groupBy {
                formatToReadableDateWithSuffix(
                    isoString = it.startedAt ?: "",
                    locale = locale
                )
            }

            LazyColumn(
                modifier = modifier.fillMaxSize(),
                contentPadding = PaddingValues(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // showDate is true only for index 0 inside each group, so each date label appears
                // once, above the first event of that date. No item keys are given, so rows are
                // identified by their position.
                groupedEvents.forEach { (date, eventsForDate) ->
                    itemsIndexed(items = eventsForDate) { index, iEvent ->
                        SavedEvent(
                            savedEvent = iEvent,
                            showDate = index == 0,
                            date = date,
                            onUiAction = onUiAction
                        )
                    }
                }

                // While the next page loads, two shimmer placeholders take the footer's place, so
                // the load-more button cannot be pressed again during the load.
                if (isLoadingMore) {
                    item {
                        SavedEventsShimmer(numberOfElements = 2)
                    }
                } else {
                    // When showLoadMoreText is false, nothing is added after the events.
                    if (showLoadMoreText) {
                        item {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 16.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                // onLoadMore is passed straight through without a guard, so
                                // preventing duplicate page requests relies on the caller setting
                                // isLoadingMore.
                                TextButton(
                                    onClick = onLoadMore,
                                    modifier = Modifier,
                                    colors = ButtonDefaults.textButtonColors(
                                        contentColor = colorResource(
                                            com.cyvafen.utilitiesandroid.R.color.newCyvafenBlue
                                        )
                                    ),
                                    content = {
                                        Text(
                                            "Load more events",
                                            style = Typography.proximaNovaBold(14).copy(
                                                textDecoration = TextDecoration.Underline
                                            )
                                        )
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
