/*
 * Renders the solids timeline screen: a scaffold with a fixed add-entry button over a lazy list
 * holding an infographic, a header row, date-grouped entries and, while fetching, a spinner.
 * SolidsTimeLine takes all data from UiState and reports every click and paging request through
 * the uiAction callback, so the only state it keeps is the list's scroll position. Paging works
 * through a derived flag that a LaunchedEffect watches, and the effect sends OnLoadNextPage when
 * the user scrolls near the end of the list. The preview passes a single hard-coded entry under
 * today's date.
 */
package com.cyvafen.babytracker.presentation.ui.solids.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.presentation.ui.components.InfographicInfo
import com.cyvafen.babytracker.presentation.ui.solids.home.UiAction
import com.cyvafen.babytracker.presentation.ui.solids.home.UiState
import com.cyvafen.model.track.v2.SolidEntriesResponse
import com.cyvafen.utilities.formatLocalDateTimeToPattern
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.BottomSectionSingleButton
import com.cyvafen.utilitiesandroid.compose.TextRightIcon
import com.cyvafen.utilitiesandroid.compose.Typography

import java.time.LocalDate
import java.util.Locale

@Composable
@Preview(locale = "pt", device = "id:pixel_5")
fun SolidsTimeLinePreview() {
    // Preview data is one entry grouped under LocalDate.now(), and the callback is empty, so
    // clicks in the preview do nothing.
    SolidsTimeLine(
        uiState = UiState(timeLineEntries = mapOf(
            LocalDate.now() to listOf(
                SolidEntriesResponse.

                    Entry(
                    1,
                    "2026-03-17 17:11:00",
                    "Sushi, Salad, Fruit, Tacos, Pizza, Banana, Orange, Pork.",
                    SolidEntriesResponse.Entry.Reaction(1, ""),
                    true,
                    "null",
                    "",
                    "",
                    ""
                )

            )
        ))
    ) {}
}

@Composable
fun SolidsTimeLine(
    uiState: UiState,
    uiAction: (UiAction) -> Unit
) {
    // The remembered LazyListState becomes the receiver, so both layoutInfo below and state =
    // this@with refer to the same list state, which survives recomposition.
    with(rememberLazyListState()) {
        // remember creates the derivedStateOf block only once, and rememberUpdatedState lets that
        // block read the latest isFetching and canLoadMore instead of the values from the first
        // composition.
        val currentIsFetching by rememberUpdatedState(uiState.isFetching)
        val currentCanLoadMore by rememberUpdatedState(uiState.canLoadMore)

        // True once the last visible item is within three items of the end of the list
        val shouldLoadNextPage by remember {
            derivedStateOf {
                // If nothing is visible the index falls back to 0. Example: with 10 items and last
                // visible index 7, 7 >= 10 - 3 holds, so the flag turns true if more can load and
                // no fetch is running.
                val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                val totalItems = layoutInfo.totalItemsCount

                // The totalItems > 0 check keeps the flag false while the item count is 0.
                lastVisibleItem >= totalItems - 3
                        && totalItems > 0
                        && currentCanLoadMore
                        && !currentIsFetching
            }
        }

        // Because the effect is keyed on the flag, it restarts only when the flag changes, so it
        // sends one request for each false-to-true change rather than one per scroll frame. The
        // flag drops to false while fetching and can turn true again afterwards if the list is
        // still near its end.
        LaunchedEffect(shouldLoadNextPage) {
            if (shouldLoadNextPage) {
                uiAction(UiAction.OnLoadNextPage)
            }
        }

        // The button is always enabled, and the scaffold's padding becomes the list's
        // contentPadding so the last items are not hidden behind the bottom bar.
        Scaffold(
            bottomBar = {
                BottomSectionSingleButton(
                    stringResource(R.string.solids_add_entry),
                    isButtonEnabled = true
                ) { uiAction(UiAction.OnAddEntryClick) }
            }
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                state = this@with,
                contentPadding = paddingValues,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // These two fixed items count toward totalItemsCount and so affect the three-item
                // paging threshold.
                item {
                    InfographicInfo(
                        Modifier.padding(top = 20.dp),
                        R.string.solids_intro_guide
                    ) { uiAction(UiAction.OnInfographicClick) }
                }
                item {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(20.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(com.cyvafen.babytracker.R.string.baby_tracker_timeline),
                            style = Typography.proximaNovaWithWeight(16, FontWeight.W700).copy(textAlign = TextAlign.Center)
                        )

                        TextRightIcon(Modifier, R.drawable.ic_arrow_blue, R.string.solids_tried_foods) {
                            uiAction(UiAction.OnTriedFoodsClick)
                        }
                    }
                }
                // Groups are shown in the map's iteration order, each as a date header item keyed
                // by the date string, followed by that date's entries.
                uiState.timeLineEntries.forEach { (date, entries) ->
                    item(key = date.toString()) {
                        // The date is converted to its start of day and formatted as "MMMM dd,
                        // yyyy" in the locale built from uiState.language.
                        Text(
                            formatLocalDateTimeToPattern(
                                "MMMM dd, yyyy",
                                date.atStartOfDay(),
                                Locale(uiState.language)
                            ),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 20.dp),
                            style = Typography.proximaNovaWithWeight(14)
                                .copy(
                                    color = colorResource(R.color.tundora),
                                    fontStyle = FontStyle.Normal
                                )
                        )
                    }
                    itemsIndexed(
                        entries,
                        key = { index, entry -> entry.healthCheckId ?: "$date#$index" },
                        contentType = { _, _ -> null }
                    ) { _, it ->
                        SolidsTimeLineEntry(Modifier, entry = it, language = uiState.language) {
                            // Tapping an entry sends the whole entry object, not just its id.
                            uiAction(UiAction.OnEntrySelected(it))
                        }
                    }
                }
                // The spinner is added as the last item while fetching, and fillParentMaxSize
                // sizes it to the list viewport.
                if (uiState.isFetching) {
                    item {
                        Box(
                            modifier = Modifier.fillParentMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator()
                        }
                    }
                }
            }
        }
    }
}
