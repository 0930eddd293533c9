/*
 * Renders a saved-events screen with Upcoming and Past tabs by wiring a Hilt view model's state
 * and effects to stateless content. MyEventsScreen loads both lists once on entry, keeps the
 * selected tab locally, sends load-more to the fetch for that tab, and forwards UI actions to the
 * model. Effects coming back from the model are turned into the navigation callbacks.
 * MyEventsScreenContent decides what each tab shows: non-premium users see only purchased events,
 * or an empty state when there are none, while premium users see the full list.
 */
package com.cyvafen.calendar.myevents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyvafen.calendar.R
import com.cyvafen.calendar.myevents.components.FreemiumUserEmptyState
import com.cyvafen.calendar.myevents.components.SavedEvents
import com.cyvafen.calendar.myevents.components.SegmentControl
import com.cyvafen.calendar.myevents.components.TopBar
import com.cyvafen.model.calendar.CalendarEventV5
import com.cyvafen.model.events.eventvalues.Source
import java.util.Locale

@Composable
fun MyEventsScreen(
    model: MyEventsViewModel = hiltViewModel(),
    onPremiumProcess: (Source) -> Unit = {},
    onOpenEventDetail: (String) -> Unit = {},
    onBack: () -> Unit = {}
) {
    val state by model.state.collectAsStateWithLifecycle()
    // Starts as null so no navigation fires before the first emission; null falls into the
    // ignoring else branch below.
    val effect by model.effect.collectAsStateWithLifecycle(initialValue = null)
    // The tab lives only in this composition through remember and starts at Upcoming whenever the
    // screen is recreated.
    var selectedTab by remember { mutableStateOf(TabType.Upcoming) }

    // The Unit key runs this once per entry into composition, fetching both tabs up front so
    // switching tabs does not trigger a first load.
    LaunchedEffect(Unit) {
        model.fetchFutureSavedEvents()
        model.fetchPastSavedEvents()
    }

    MyEventsScreenContent(
        state = state,
        type = selectedTab,
        onTabSelected = {
            selectedTab = it
            if (it.title == R.string.calendar_past) {
                // These two calls run every time Past is selected, not only the first time,
                // because the check matches on the tab's title resource.
                model.myPastEventTabClickedEvent()
                model.myPastEventsList()
            }
        },
        onLoadMore = {
            when (selectedTab) {
                // The true argument separates these load-more calls from the plain initial fetches
                // in the first LaunchedEffect.
                TabType.Upcoming -> model.fetchFutureSavedEvents(true)
                TabType.Past -> model.fetchPastSavedEvents(true)
                else -> {}
            }
        },
        onUiAction = model::dispatchUiAction,
    )

    // Keyed on the effect value, so it restarts only when a value different from the previous one
    // arrives; an equal value emitted again leaves the key unchanged.
    LaunchedEffect(effect) {
        when (val effect = effect) {
            Effect.GoBack -> onBack()
            is Effect.OpenPP -> onPremiumProcess(effect.source)
            is Effect.OpenEventDetail -> onOpenEventDetail(effect.eventId)
            else -> {}
        }
    }
}

@Composable
private fun MyEventsScreenContent(
    modifier: Modifier = Modifier,
    state: UiState,
    type: TabType = TabType.Upcoming,
    onTabSelected: (TabType) -> Unit,
    onLoadMore: () -> Unit,
    onUiAction: (UiAction) -> Unit,
) {
    Scaffold(
        topBar = {
            TopBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp),
                onUiAction = onUiAction,
            )
        },
        containerColor = Color.White,
    ) { innerPadding ->
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(innerPadding)
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SegmentControl(selectedTab = type, onTabSelected = onTabSelected)
            when (type) {
                TabType.Upcoming -> {
                    // The comparison with true counts both false and null as not purchased; with
                    // three events marked true, false and null, a free user gets one.
                    val events = state.upcomingEvents.filter { it.purchased == true}
                    // Keep Premium users behavior and apply filter to Free Premium users.
                    when {
                        // The empty state applies only to non-premium users with no purchased
                        // events; a premium user with an empty list still reaches SavedEvents.
                        !state.isPremiumUser && events.isEmpty() -> {
                            FreemiumUserEmptyState(
                                onUiAction = onUiAction
                            )
                        }
                        else -> {
                            // Premium users skip the purchased filter and get every upcoming
                            // event.
                            val filterEvents = if (state.isPremiumUser) {
                                state.upcomingEvents
                            } else {
                                events
                            }
                            // The locale is rebuilt from the language string in state on each
                            // recomposition.
                            SavedEvents(
                                savedEvents = filterEvents,
                                tabType = TabType.Upcoming,
                                onUiAction = onUiAction,
                                onLoadMore = onLoadMore,
                                locale = Locale(state.language),
                                isLoadingMore = state.isLoadingMoreUpcoming,
                                isLoading = state.isLoadingFuture,
                                showLoadMoreText = state.showUpcomingLoadMoreText,
                            )
                        }
                    }
                }

                TabType.Past -> {
                    // Mirrors the Upcoming branch but reads the past list and the past loading and
                    // load-more flags.
                    val events = state.pastEvents.filter { it.purchased == true }
                    when {
                        !state.isPremiumUser && events.isEmpty() -> {
                            FreemiumUserEmptyState(
                                onUiAction = onUiAction
                            )
                        }
                        else -> {
                            val filterEvents = if (state.isPremiumUser) {
                                state.pastEvents
                            } else {
                                events
                            }
                            SavedEvents(
                                savedEvents = filterEvents,
                                tabType = TabType.Past,
                                onUiAction = onUiAction,
                                onLoadMore = onLoadMore,
                                locale = Locale(state.language),
                                isLoadingMore = state.isLoadingMorePast,
                                isLoading = state.isLoadingPast,
                                showLoadMoreText = state.showPastLoadMoreText,
                            )
                        }
                    }
                }

                else -> Unit
            }
        }
    }
}

@Preview
@Composable
private fun MyEventsScreenPreview() {
    // Uses a free user with empty lists, so the preview shows FreemiumUserEmptyState rather than
    // an event list.
    MyEventsScreenContent(
        state = myEmptyEventsPreviewData,
        type = TabType.Upcoming,
        onTabSelected = { },
        onLoadMore = { },
        onUiAction = { },
    )
}

/**
 * Fields not set here take UiState's defaults.
 */
private val myEmptyEventsPreviewData = UiState(
    isPremiumUser = false,
    isLoadingPast = false,
    isLoadingFuture = false,
    upcomingEvents = listOf<CalendarEventV5>(),
    pastEvents = listOf(),
)
