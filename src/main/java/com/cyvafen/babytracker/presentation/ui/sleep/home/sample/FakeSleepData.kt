package com.cyvafen.babytracker.presentation.ui.sleep.home.sample

import com.cyvafen.babytracker.presentation.ui.sleep.home.effect.UiState
import com.cyvafen.model.track.v2.TimelineEntry
import com.cyvafen.model.track.v2.TrackerEntry
import java.time.LocalDate
import java.time.LocalDateTime

private val fakeSleepGraphData = UiState(
    trackerEntries = listOf(
        TrackerEntry(
            color = "#BC8BC7",
            start = LocalDateTime.of(2024, 12, 8, 7, 0),
            end = LocalDateTime.of(2024, 12, 8, 10, 0),
        ),
        TrackerEntry(
            color = "#BC8BC7",
            start = LocalDateTime.of(2024, 12, 8, 20, 0),
            end = LocalDateTime.of(2024, 12, 8, 22, 0),
        ),
        TrackerEntry(
            color = "#BC8BC7",
            start = LocalDateTime.of(2024, 12, 9, 0, 0),
            end = LocalDateTime.of(2024, 12, 9, 2, 0),
        ),
        TrackerEntry(
            color = "#BC8BC7",
            start = LocalDateTime.of(2024, 12, 10, 4, 0),
            end = LocalDateTime.of(2024, 12, 10, 6, 0),
        ),
        TrackerEntry(
            color = "#BC8BC7",
            start = LocalDateTime.of(2024, 12, 10, 13, 0),
            end = LocalDateTime.of(2024, 12, 10, 20, 0),
        ),
        TrackerEntry(
            color = "#BC8BC7",
            start = LocalDateTime.of(2024, 12, 11, 12, 0),
            end = LocalDateTime.of(2024, 12, 11, 13, 0),
        ),
        TrackerEntry(
            color = "#BC8BC7",
            start = LocalDateTime.of(2024, 12, 11, 18, 0),
            end = LocalDateTime.of(2024, 12, 11, 19, 0),
        ),
        TrackerEntry(
            color = "#BC8BC7",
            start = LocalDateTime.of(2024, 12, 13, 4, 8, 0),
            end = LocalDateTime.of(2024, 12, 13, 5, 2),
        ),
        TrackerEntry(
            color = "#BC8BC7",
            start = LocalDateTime.of(2024, 12, 13, 0, 0, 0),
            end = LocalDateTime.of(2024, 12, 13, 0, 1, 0),
        ),
        TrackerEntry(
            color = "#BC8BC7",
            start = LocalDateTime.of(2024, 12, 14, 23, 34),
            end = LocalDateTime.of(2024, 12, 14, 23, 40, 45),
        )
    ),
    babyName = "jordan",
    language = "en"
)

val fakeSleepHomeInitialState = UiState(
    language = fakeSleepGraphData.language,
    babyName = "Jordan",
    trackerEntries = fakeSleepGraphData.trackerEntries
)

val fakeTimeLineData: Map<LocalDate, List<TimelineEntry>> = mapOf(
    LocalDate.of(2024, 12, 8) to mutableListOf(
        TimelineEntry(
            entry = TrackerEntry(
                color = "#BC8BC7",
                start = LocalDateTime.of(2024, 12, 8, 7, 0),
                end = LocalDateTime.of(2024, 12, 8, 10, 0),
            ),
            totalDuration = 180,
            mood = 1,
            durationTime = "2 hrs 30 min",
        ),
        TimelineEntry(
            entry = TrackerEntry(
                color = "#BC8BC7",
                start = LocalDateTime.of(2024, 12, 8, 20, 0),
                end = LocalDateTime.of(2024, 12, 8, 22, 0),
            ),
            totalDuration = 120,
            mood = 2,
            durationTime = "9 hrs 30 min",
        ),
    ),
    LocalDate.of(2024, 12, 9) to mutableListOf(
        TimelineEntry(
            entry = TrackerEntry(
                color = "#BC8BC7",
                start = LocalDateTime.of(2024, 12, 9, 0, 0),
                end = LocalDateTime.of(2024, 12, 9, 2, 0),
            ),
            totalDuration = 120,
            mood = 2,
            durationTime = "0 h 30 min",
        ),
    ),
    LocalDate.of(2024, 12, 10) to mutableListOf(
        TimelineEntry(
            entry = TrackerEntry(
                color = "#BC8BC7",
                start = LocalDateTime.of(2024, 12, 10, 4, 0),
                end = LocalDateTime.of(2024, 12, 10, 6, 0),
            ),
            totalDuration = 120,
            mood = 3,
            durationTime = "30 min",
        ),
        TimelineEntry(
            entry = TrackerEntry(
                color = "#BC8BC7",
                start = LocalDateTime.of(2024, 12, 10, 13, 0),
                end = LocalDateTime.of(2024, 12, 10, 20, 0),
            ),
            totalDuration = 420,
            mood = 4,
            durationTime = "13 hrs 30 min",
        ),
    ),
)
