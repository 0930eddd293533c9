package com.cyvafen.babytracker.presentation.ui.sleep.home.sample

import com.cyvafen.babytracker.presentation.ui.sleep.home.effect.UiState
import com.cyvafen.model.track.v2.TimelineEntry
import com.cyvafen.model.track.v2.TrackerEntry
import java.time.LocalDate
import java.time.LocalDateTime

private val fakeSleepGraphData = UiState(
    trackerEntries = listOf(
        TrackerEntry(
            id = "#BC8BC7",
            fromDate = LocalDateTime.of(2024, 12, 8, 7, 0),
            toDate = LocalDateTime.of(2024, 12, 8, 10, 0),
        ),
        TrackerEntry(
            id = "#BC8BC7",
            fromDate = LocalDateTime.of(2024, 12, 8, 20, 0),
            toDate = LocalDateTime.of(2024, 12, 8, 22, 0),
        ),
        TrackerEntry(
            id = "#BC8BC7",
            fromDate = LocalDateTime.of(2024, 12, 9, 0, 0),
            toDate = LocalDateTime.of(2024, 12, 9, 2, 0),
        ),
        TrackerEntry(
            id = "#BC8BC7",
            fromDate = LocalDateTime.of(2024, 12, 10, 4, 0),
            toDate = LocalDateTime.of(2024, 12, 10, 6, 0),
        ),
        TrackerEntry(
            id = "#BC8BC7",
            fromDate = LocalDateTime.of(2024, 12, 10, 13, 0),
            toDate = LocalDateTime.of(2024, 12, 10, 20, 0),
        ),
        TrackerEntry(
            id = "#BC8BC7",
            fromDate = LocalDateTime.of(2024, 12, 11, 12, 0),
            toDate = LocalDateTime.of(2024, 12, 11, 13, 0),
        ),
        TrackerEntry(
            id = "#BC8BC7",
            fromDate = LocalDateTime.of(2024, 12, 11, 18, 0),
            toDate = LocalDateTime.of(2024, 12, 11, 19, 0),
        ),
        TrackerEntry(
            id = "#BC8BC7",
            fromDate = LocalDateTime.of(2024, 12, 13, 4, 8, 0),
            toDate = LocalDateTime.of(2024, 12, 13, 5, 2),
        ),
        TrackerEntry(
            id = "#BC8BC7",
            fromDate = LocalDateTime.of(2024, 12, 13, 0, 0, 0),
            toDate = LocalDateTime.of(2024, 12, 13, 0, 1, 0),
        ),
        TrackerEntry(
            id = "#BC8BC7",
            fromDate = LocalDateTime.of(2024, 12, 14, 23, 34),
            toDate = LocalDateTime.of(2024, 12, 14, 23, 40, 45),
        )
    ),
    userName = "jordan",
    language = "en"
)

val fakeSleepHomeInitialState = UiState(
    language = fakeSleepGraphData.language,
    userName = "Jordan",
    trackerEntries = fakeSleepGraphData.trackerEntries
)

val fakeTimeLineData: Map<LocalDate, List<TimelineEntry>> = mapOf(
    LocalDate.of(2024, 12, 8) to mutableListOf(
        TimelineEntry(
            trackerEntry = TrackerEntry(
                id = "#BC8BC7",
                fromDate = LocalDateTime.of(2024, 12, 8, 7, 0),
                toDate = LocalDateTime.of(2024, 12, 8, 10, 0),
            ),
            totalTrackersInMinutes = 180,
            idIcon = 1,
            sincePreviousTracker = "2 hrs 30 min",
        ),
        TimelineEntry(
            trackerEntry = TrackerEntry(
                id = "#BC8BC7",
                fromDate = LocalDateTime.of(2024, 12, 8, 20, 0),
                toDate = LocalDateTime.of(2024, 12, 8, 22, 0),
            ),
            totalTrackersInMinutes = 120,
            idIcon = 2,
            sincePreviousTracker = "9 hrs 30 min",
        ),
    ),
    LocalDate.of(2024, 12, 9) to mutableListOf(
        TimelineEntry(
            trackerEntry = TrackerEntry(
                id = "#BC8BC7",
                fromDate = LocalDateTime.of(2024, 12, 9, 0, 0),
                toDate = LocalDateTime.of(2024, 12, 9, 2, 0),
            ),
            totalTrackersInMinutes = 120,
            idIcon = 2,
            sincePreviousTracker = "0 h 30 min",
        ),
    ),
    LocalDate.of(2024, 12, 10) to mutableListOf(
        TimelineEntry(
            trackerEntry = TrackerEntry(
                id = "#BC8BC7",
                fromDate = LocalDateTime.of(2024, 12, 10, 4, 0),
                toDate = LocalDateTime.of(2024, 12, 10, 6, 0),
            ),
            totalTrackersInMinutes = 120,
            idIcon = 3,
            sincePreviousTracker = "30 min",
        ),
        TimelineEntry(
            trackerEntry = TrackerEntry(
                id = "#BC8BC7",
                fromDate = LocalDateTime.of(2024, 12, 10, 13, 0),
                toDate = LocalDateTime.of(2024, 12, 10, 20, 0),
            ),
            totalTrackersInMinutes = 420,
            idIcon = 4,
            sincePreviousTracker = "13 hrs 30 min",
        ),
    ),
)
