package com.cyvafen.babytracker.presentation.ui.diapers.fakedata

import com.cyvafen.babytracker.presentation.ui.diapers.home.state.UiState
import com.cyvafen.dto.babytracker.diaper.DiaperTimelineEntry
import com.cyvafen.model.track.v2.DiaperCategory
import com.cyvafen.model.track.v2.TrackerEntry
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * Every timestamp comes from now() when this top-level value is first read, so the sample tracks
 * the current date but stays fixed for the rest of the process. The calendar range runs from today
 * to one week later. Tracker entries fall today, tomorrow and two days ahead; for example, Feeding
 * is 8:00–10:00 two days from now. All timeline entries sit under yesterday's key.
 */
internal val diaperFakeData = UiState(
    locale = "es",
    babyName = "Alan",
    expandedTimeLine = false,
    openReportMenu = false,
    isWeeklyView = false,
    isLogged = true,
    currentDayOfCalendar = LocalDate.now() to LocalDate.now().plusWeeks(1),
    showViewToggle = true,
    hideGraphView = false,
    details = null,
    lastSelectedDate = LocalDateTime.now(),
    timeTrackerEntries = listOf(
        TrackerEntry(
            color = "#CED7EA",
            start = LocalDateTime.now().plusDays(2).withHour(8).withMinute(0),
            end = LocalDateTime.now().plusDays(2).withHour(10).withMinute(0),
            activityName = "Feeding"
        ),
        TrackerEntry(
            color = "#7F9ACF",
            start = LocalDateTime.now().plusDays(1).withHour(14).withMinute(30),
            end = LocalDateTime.now().plusDays(1).withHour(15).withMinute(30),
            activityName = "Nap"
        ),
        TrackerEntry(
            color = "#4B5D82",
            start = LocalDateTime.now().withHour(9).withMinute(0),
            end = LocalDateTime.now().withHour(10).withMinute(0),
            activityName = "Playtime"
        )
    ),
    entriesByDay = mapOf(
        LocalDate.now().minusDays(1) to listOf(
            DiaperTimelineEntry(
                id = 1,
                label = "Wet diaper",
                time = LocalDateTime.now().minusHours(5),
                sortingOrder = 1,
                poopConsistency = DiaperCategory.Entry.PoopConsistency(1, "Solid"),
                pee = true,
                poop = null,
                endTime = LocalDateTime.now().minusHours(4)
            ),
            DiaperTimelineEntry(
                id = 2,
                label = "Dirty diaper",
                time = LocalDateTime.now().minusHours(3),
                sortingOrder = 2,
                poopConsistency = DiaperCategory.Entry.PoopConsistency(1, "Solid"),
                pee = true,
                poop = 3,
                endTime = LocalDateTime.now().minusHours(2)
            ),
            DiaperTimelineEntry(
                id = 3,
                label = "Mixed diaper",
                time = LocalDateTime.now().minusHours(1),
                sortingOrder = 3,
                poopConsistency = DiaperCategory.Entry.PoopConsistency(2, "Solid"),
                pee = false,
                poop = 2,
                endTime = LocalDateTime.now()
            )
        )
    )
)
