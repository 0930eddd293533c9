/*
 * Builds the live-class schedule screen: a scrolling column with a month calendar, a language
 * filter, a divider, and then either the filtered event list or an empty-state item. While the
 * view model reports loading, a dimming overlay with a spinner sits on top. The three view model
 * flows (uiState, selectedDate and selectedLanguages) drive what is drawn. Each user interaction
 * flows back as setter calls followed by a UiAction. The visible month is kept in local Compose
 * state, which is seeded from the selected date.
 */
package com.cyvafen.calendar.calendarHome.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyvafen.calendar.calendarHome.uiAction.UiAction
import com.cyvafen.calendar.calendarHome.viewModel.CalendarScreenViewModel
import com.cyvafen.calendar.components.Calendar
import com.cyvafen.calendar.components.LanguageSelector
import com.cyvafen.calendar.components.LiveClassesItem
import com.cyvafen.calendar.components.NoEvents
import com.cyvafen.calendar.components.getTodayDateRange
import com.cyvafen.model.calendar.EventData
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.common.CommonTopBar
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.ZonedDateTime

@Composable
internal fun CalendarHomeScreen(
    viewModel: CalendarScreenViewModel = hiltViewModel(),
    onEventClicked: (EventData) -> Unit,
    onMyEventsClicked: () -> Unit
) {

    // Collection runs only while the lifecycle is at least STARTED, so uiState updates stop being
    // gathered while the screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle(minActiveState = Lifecycle.State.STARTED)

    val selectedDate by viewModel.selectedDate.collectAsStateWithLifecycle()
    val selectedLanguages by viewModel.selectedLanguages.collectAsStateWithLifecycle()

    // Keyed on selectedDate, so picking a date in another month recreates this state with that
    // month. A null selected date falls back to the month of today's date.
    val currentMonth = remember(selectedDate) {
        mutableStateOf(selectedDate?.let { YearMonth.from(it) } ?: YearMonth.now())
    }

    // After composition, this also copies the month of any non-null selected date into the state;
    // a null date leaves the visible month as it was.
    LaunchedEffect(selectedDate) {
        selectedDate?.let { currentMonth.value = YearMonth.from(it) }
    }

    Scaffold(topBar = {
        CommonTopBar(
            title = stringResource(R.string.live_classes_schedule),
            rightIcon = R.drawable.icon_calendar_mark,
            rightIconClicked = { onMyEventsClicked() }
        )
    }) { innerPadding ->

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            LazyColumn(modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
                contentPadding = innerPadding
            ) {
                item {
                    // The Calendar gets the MutableState itself rather than a plain value, so the
                    // month it changes is the one read back in onMonthChanged.
                    Calendar(
                        events = uiState.allEvents ?: emptyList(),
                        onDateSelected = { viewModel.updateSelectedDate(it) },
                        selectedDate = selectedDate,
                        currentMonth = currentMonth,
                        onDayClicked = {
                            viewModel.updateSelectedDate(ZonedDateTime.parse(it.first).toLocalDate())
                            viewModel.handleActions(UiAction.OnDayClicked(it))
                            viewModel.onCalendarClickEvent(true)
                        },
                        onMonthChanged = { range ->
                            val num = currentMonth.value
                            viewModel.updateVisibleMonth(num)
                            viewModel.onCalendarClickEvent(false)
                            viewModel.handleActions(UiAction.OnMonthClicked(range))
                            val currMonth = currentMonth.value

                            var date = LocalDate.now()

                            if (currMonth.month != date.month ||
                                currMonth.year != date.year) {

                                // When the visible month is not today's month, the first day of
                                // that month becomes the selection. For example, paging forward
                                // one month selects day 1 of that month, while paging back to the
                                // current month selects today.
                                date = currMonth.atDay(1)
                            }

                            viewModel.updateSelectedDate(date)

                            getTodayDateRange(date) {
                                // Whatever range getTodayDateRange produces for the chosen date is
                                // sent as a day click, so the list follows the new selection after
                                // the month action.
                                viewModel.handleActions(UiAction.OnDayClicked(it))
                            }
                        }
                    )
                }

                item { Spacer(modifier = Modifier.height(10.dp)) }

                item {
                    LanguageSelector(
                        selectedLanguages = selectedLanguages,
                        onLanguageSelected = {
                            viewModel.languageClickEvent()
                            viewModel.updateSelectedLanguages(it)
                            viewModel.handleActions(UiAction.OnLanguageSelected(it.joinToString(",")))
                        }
                    )
                }

                item {
                    Spacer(
                        modifier = Modifier
                            .padding(8.dp)
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(Color(0xFFCBCBCB))
                    )
                }

                if (uiState.filteredEvents.any()) {
                    val list = uiState.filteredEvents ?: emptyList()
                    // Items are keyed by event id, so rows keep their identity when the list
                    // changes. Ids must be unique, because LazyColumn rejects duplicate keys.
                    items(
                        count = list.size,
                        key = { list[it].id }
                    ) {
                        val event = list[it]
                        LiveClassesItem(
                            eventData = event,
                            itemClicked = { onEventClicked(event) })
                    }
                } else {
                    // This single placeholder row takes the place of the list whenever the
                    // filtered events are empty.
                    item { NoEvents() }

                }
            }
            // The overlay is declared after the LazyColumn in the same Box, so it draws over the
            // list. It fills the screen and tints the content with 60 percent white.
            if (uiState.isLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White.copy(alpha = 0.6f))
                        .zIndex(1f), // Ensure it renders above content
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(48.dp),
                        color = colorResource(id = R.color.newCyvafenBlue)
                    )
                }
            }
        }
    }
}
