/*
 * Builds one fixed sample UiState for the diaper home screen: Spanish language, a daily rather
 * than weekly view, three colored graph entries and three timeline entries grouped under a single
 * date. Every date comes from LocalDate.now() or LocalDateTime.now(). Because diaperFakeData is a
 * top-level val, those values are computed once, when its containing class is initialized, and
 * then stay fixed for the life of the process.
 */
package com.cyvafen.babytracker.presentation.ui.diapers.fakedata

import com.cyvafen.babytracker.presentation.ui.diapers.home.state.UiState
import com.cyvafen.dto.babytracker.diaper.DiaperTimelineEntry
import com.cyvafen.model.track.v2.DiaperCategory
import com.cyvafen.model.track.v2.TrackerEntry
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * The graph entries fall today, tomorrow and the day after, all inside currentDateRange, which
 * runs from today to one week later. withHour and withMinute keep the current seconds and
 * nanoseconds, so a start set to 09:00 can read as 09:00:37. The timeline map has one key,
 * yesterday's date. Its three entries each last one hour, ending 4, 2 and 0 hours before now.
 */
internal val diaperFakeData = UiState(
    language = "es",
    babyName = "Alan",
    isWeeklyView = false,
    hasHistoricalData = true,
    currentDateRange = LocalDate.now() to LocalDate.now().plusWeeks(1),
    currentDay = LocalDateTime.now(),
    graphEntries = listOf(
        TrackerEntry(
            color = "#CED7EA",
            start = LocalDateTime.now().plusDays(2).withHour(8).withMinute(0),
            end = LocalDateTime.now().plusDays(2).withHour(10).withMinute(0),
            type = "Feeding"
        ),
        TrackerEntry(
            color = "#7F9ACF",
            start = LocalDateTime.now().plusDays(1).withHour(14).withMinute(30),
            end = LocalDateTime.now().plusDays(1).withHour(15).withMinute(30),
            type = "Nap"
        ),
        TrackerEntry(
            color = "#4B5D82",
            start = LocalDateTime.now().withHour(9).withMinute(0),
            end = LocalDateTime.now().withHour(10).withMinute(0),
            type = "Playtime"
        )
    ),
    timelineEntries = mapOf(
        LocalDate.now().minusDays(1) to listOf(
            DiaperTimelineEntry(
                id = 1,
                notes = "Wet diaper",
                startDateTime = LocalDateTime.now().minusHours(5),
                endDateTime = LocalDateTime.now().minusHours(4),
                diaperType = 1,
                consistency = null,
                hadDiaperRash = false,
                poopColor = null
            ),
            DiaperTimelineEntry(
                id = 2,
                notes = "Dirty diaper",
                startDateTime = LocalDateTime.now().minusHours(3),
                endDateTime = LocalDateTime.now().minusHours(2),
                diaperType = 2,
                consistency = DiaperCategory.Entry.PoopConsistency(1, "Solid"),
                hadDiaperRash = false,
                poopColor = 3
            ),
            DiaperTimelineEntry(
                id = 3,
                notes = "Mixed diaper",
                startDateTime = LocalDateTime.now().minusHours(1),
                endDateTime = LocalDateTime.now(),
                diaperType = 3,
                consistency = DiaperCategory.Entry.PoopConsistency(2, "Solid"),
                hadDiaperRash = true,
                poopColor = 2
            )
        )
    )
)
