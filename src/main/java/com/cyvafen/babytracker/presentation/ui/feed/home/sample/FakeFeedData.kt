/*
 * Holds fixed sample feed data: a list of chart entries, one bottle timeline entry and a complete
 * UiState built from both. The private entries list becomes graphEntries. mockBottleTimelineEntry
 * is reused as the only Nov 4 timeline item, so editing it changes the standalone entry and the
 * state together. Top-level values in one file are initialized in the order they are written, so
 * fakeFeedData must stay below the two values it reads. If it were moved above them, it would see
 * them before they are initialized. Nothing is computed at runtime; every date and amount is a
 * literal.
 */
package com.cyvafen.babytracker.presentation.ui.feed.home.sample

import com.cyvafen.babytracker.presentation.ui.feed.home.effect.UiState
import com.cyvafen.dto.babytracker.BottleTimelineEntry
import com.cyvafen.dto.babytracker.BreastTimelineEntry
import com.cyvafen.dto.babytracker.FeedHealthCheckCategory
import com.cyvafen.model.common.Gender
import com.cyvafen.model.track.v2.Duration
import com.cyvafen.model.track.v2.TotalConsumedAmount
import com.cyvafen.model.track.v2.TrackerEntry
import com.cyvafen.model.track.v2.VolumeMeasurement
import com.cyvafen.utilitiesandroid.babytracker.FeedSubtype
import com.cyvafen.utilitiesandroid.babytracker.FeedType

import java.time.LocalDate
import java.time.LocalDateTime

/**
 * Six chart entries spread over Nov 3, 4, 5 and 8, all inside the state's Nov 3 to Nov 9 range.
 * They are not in time order: the third entry starts at 01:00 on Nov 3, before the first at 07:00,
 * so any reader gets them unsorted. Each type is made by lowercasing an uppercase name, so
 * "RIGHT_BREAST" becomes "right_breast". Spans run from 30 minutes (11:00 to 11:30) up to 3 h 45
 * min (06:00 to 09:45).
 */
private val entries = listOf(
    TrackerEntry(
        color = "#F6BE65",
        start = LocalDateTime.of(2024, 11, 3, 7, 0),
        end = LocalDateTime.of(2024, 11, 3, 10, 0),
        type = "RIGHT_BREAST".lowercase()
    ),
    TrackerEntry(
        color = "#FADC83",
        start = LocalDateTime.of(2024, 11, 3, 11, 0),
        end = LocalDateTime.of(2024, 11, 3, 11, 30),
        type = "LEFT_BREAST".lowercase()
    ),
    TrackerEntry(
        color = "#FADC83",
        start = LocalDateTime.of(2024, 11, 3, 1, 0),
        end = LocalDateTime.of(2024, 11, 3, 4, 0),
        type = "LEFT_BREAST".lowercase()
    ),
    TrackerEntry(
        color = "#fadc83",
        start = LocalDateTime.of(2024, 11, 4, 10, 0),
        end = LocalDateTime.of(2024, 11, 4, 12, 0),
        type = "FORMULA".lowercase()
    ),
    TrackerEntry(
        color = "#FADC83",
        start = LocalDateTime.of(2024, 11, 5, 4, 0),
        end = LocalDateTime.of(2024, 11, 5, 7, 0),
        type = "OTHER".lowercase()
    ),
    TrackerEntry(
        color = "#F6BE65",
        start = LocalDateTime.of(2024, 11, 8, 6, 0),
        end = LocalDateTime.of(2024, 11, 8, 9, 45),
        type = "BREAST_MILK".lowercase()
    )
)

/** The sample bottle entry, also shown alone by the timeline entry preview. */
val mockBottleTimelineEntry = BottleTimelineEntry(
    id = 2,
    notes = "Notes for bottle entries",
    subtype = FeedSubtype.FORMULA.value,
    totalDuration = Duration(hours = 1, minutes = 0, seconds = 0),
    inProgress = false,
    isMetricSystem = true,
    totalAmount = VolumeMeasurement(ml = 180.0f, oz = 6.0f),
    startDateTime = LocalDateTime.of(2024, 11, 3, 11, 0),
    endDateTime = LocalDateTime.of(2024, 11, 3, 11, 30),
)

/**
 * Fixed sample state with historical data, so the populated layout is used rather than the empty
 * one. currentDateRange covers Nov 3 to Nov 9, seven days counting both ends. graphEntries reuses
 * the entries above. The breast entry's durations add up: 20 min left plus 40 min right gives the
 * 1 h totalDuration.
 */
val fakeFeedData = UiState(
    currentDateRange = LocalDate.of(2024, 11, 3) to LocalDate.of(2024, 11, 9),
    currentDay = LocalDateTime.of(2024, 11, 3, 0, 0),
    babyName = "Avenita",
    language = "es",
    babyGender = Gender.MALE,
    breastFeedType = FeedType.BREASTFEED,
    feedCategory = FeedHealthCheckCategory(
        avgQuantityPerSession = VolumeMeasurement(ml = 265.0f, oz = 9f),
        avgTimePerSession = Duration(hours = 0, minutes = 20, seconds = 0),
        totalSessions = 5,
        totalConsumedAmount = TotalConsumedAmount(oz = 3.4, ml = 100.0),
        graphEntries = entries,
        timelineEntries = mapOf(
            LocalDate.of(2024, 11, 3) to listOf(
                BreastTimelineEntry(
                    id = 1,
                    notes = "Notes for breast entries",
                    startDateTime = LocalDateTime.of(2024, 11, 3, 7, 0),
                    endDateTime = LocalDateTime.of(2024, 11, 3, 10, 0),
                    subtype = FeedSubtype.RIGHT_BREAST.value,
                    inProgress = false,
                    isRightBreastLastUsed = true,
                    leftBreastDuration = Duration(hours = 0, minutes = 20, seconds = 0),
                    rightBreastDuration = Duration(hours = 0, minutes = 40, seconds = 0),
                    totalDuration = Duration(hours = 1, minutes = 0, seconds = 0),
                ),
            ),
            LocalDate.of(2024, 11, 4) to listOf(
                mockBottleTimelineEntry,
            ),
        ),
        hasHistoricalData = true,
        showShareButton = true,
        showInMetricSystem = true
    )
)
