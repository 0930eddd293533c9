/*
 * Draws a week-long time-tracking graph followed by a caller-supplied legend, and keeps a
 * current-time marker moving. TrackerGraph holds a clock value in remembered state and refreshes
 * it once a minute from a coroutine. Each refresh recomposes the column, which passes the entries,
 * date range, hour rows and current time to TrackerCustomGraph. It also hands TrackerCustomGraph
 * the slots that draw the weekday header, the hour labels, the entry bars and the time marker.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.presentation.ui.feed.home.sample.fakeFeedData
import com.cyvafen.dto.babytracker.TrackerGraphEntry
import com.cyvafen.utilitiesandroid.DateUtils
import com.cyvafen.utilitiesandroid.R

import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * By default, hours holds 24 whole-hour rows from 00:00 to 23:00. The entry bars and the time
 * marker are both positioned against this same list, so a custom list changes the vertical scale
 * for both.
 */
@Composable
fun TrackerGraph(
    modifier: Modifier = Modifier,
    entries: List<TrackerGraphEntry>,
    dateRange: Pair<LocalDate, LocalDate>,
    language: String,
    hours: List<LocalTime> = (0..23).map { LocalTime.of(it, 0) },
    legend: @Composable () -> Unit
) {
    // This scope is tied to the composition, so the ticking coroutine is cancelled once
    // TrackerGraph leaves it.
    val coroutineScope = rememberCoroutineScope()
    // remember keeps one state object across recompositions, and writes to it trigger a
    // recomposition of the readers.
    val updatedDate = remember { mutableStateOf(LocalDateTime.now()) }

    // With the key Unit, the effect starts once when the composable enters composition. Later
    // changes to entries or dateRange do not restart it.
    LaunchedEffect(Unit) {
        coroutineScope.launch {
            // Advance the shown time by one minute every minute so the time indicator moves
            while (true) {
                // The time is re-read from the clock on each pass, which then waits 60,000 ms.
                updatedDate.value = LocalDateTime.now()
                delay(Duration.ofMinutes(1L).toMillis())
            }
        }
    }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // startDate is also dateRange.first, which the weekday header uses to pick its week.
        val (startDate, endDate) = dateRange
        // Reading the state here makes this column recompose on every tick, so the marker is
        // redrawn each minute.
        val currentTime = updatedDate.value
        // Entry bars use the entry's own start and end. The marker passes the current time as both
        // start and end, which gives it a zero-length span at that moment.
        TrackerCustomGraph(
            trackerEntries = entries,
            startDate = startDate,
            endDate = endDate,
            hours = hours,
            indicatorCurrentTime = currentTime,
            weekDaysHeader = {
                WeekDaysHeader(
                    modifier = Modifier.padding(bottom = 16.dp),
                    weekDays = DateUtils.getCurrentWeekDays(dateRange.first),
                    language = language
                )
            },
            dayHour = { hour ->
                DayHourLabel(
                    modifier = Modifier.padding(start = 8.dp, end = 24.dp),
                    hour = hour
                )
            },
            entryBar = {
                GraphEntry(
                    modifier = Modifier
                        .padding(start = 3.dp, end = 4.dp)
                        .timeTrackGraph(
                            start = it.start,
                            end = it.end,
                            hours = hours
                        ),
                    trackerEntry = it
                )
            },
            timeIndicator = {
                TimeIndicator(
                    modifier = Modifier
                        .timeTrackGraph(
                            start = it,
                            end = it,
                            hours = hours
                        ),
                    color = colorResource(R.color.newCyvafenBlue)
                )
            }
        )
        // The legend sits below the graph, separated by the column's 16.dp spacing.
        legend()
    }
}

/**
 * The sample feed data supplies the inputs. If feedCategory is null, the graph renders with an
 * empty entry list.
 */
@Composable
@DevicePreviews
private fun TrackerGraphPreview() {
    TrackerGraph(
        modifier = Modifier.padding(horizontal = 32.dp, vertical = 16.dp),
        entries = fakeFeedData.feedCategory?.graphEntries ?: listOf(),
        dateRange = fakeFeedData.currentDateRange,
        language = fakeFeedData.language
    ) {
        // Each legend item passes a label, a color resource and a float value to
        // TrackerGraphLegends.
        TrackerGraphLegends(
            items = listOf(
                Triple("Breast Milk", colorResource(R.color.breastmilk), 7f),
                Triple("Formula Milk", colorResource(R.color.formulamilk), 3f),
                Triple("Solids", colorResource(R.color.solids), 23f)
            ),

            )
    }
}
