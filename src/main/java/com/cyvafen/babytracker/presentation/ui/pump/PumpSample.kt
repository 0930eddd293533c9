/*
 * Holds fixed sample data for pump screens: an empty home state, a detail DTO and a timeline
 * entry. Calendar.getInstance and LocalDateTime.now run once, when the object is first accessed,
 * so those timestamps stay fixed afterward.
 */
package com.cyvafen.babytracker.presentation.ui.pump

import com.cyvafen.babytracker.domain.dto.PumpDetailDto
import com.cyvafen.babytracker.presentation.ui.pump.home.state.UiState
import com.cyvafen.dto.babytracker.feeding.PumpTimelineEntry
import com.cyvafen.model.track.v2.BabyTrackerCategory
import com.cyvafen.model.track.v2.Duration
import com.cyvafen.model.track.v2.VolumeMeasurement

import java.time.LocalDateTime

import java.util.Calendar

object PumpSample {
    /**
     * Not loading and no timeline entries.
     */
    internal val fakePumHomeInitialState = UiState(
        "en",
        false,
        timelineEntries = linkedMapOf(),
    )

    /**
     * The formatted strings are literals and are not derived from the raw fields. Both raw
     * durations are "10", yet they show as "10 sec" and "10 min", and editing a raw value leaves
     * its text unchanged. The total of 20.0 equals the two 10.0 sides.
     */
    internal val fakePumpDetail = PumpDetailDto(
        id = 1,
        category = BabyTrackerCategory(
            id = 1,
            name = "name",
            color = "#913FA3",
        ),
        dateAndTime = Calendar.getInstance(),
        formattedDateAndTime = "2021-09-01 12:00",
        leftDuration = "10",
        rightDuration = "10",
        formattedLeftDuration = "10 sec",
        formattedRightDuration = "10 min",
        isRightLastUsed = true,
        isRightBreast = true,
        isLeftBreast = true,
        totalAmount = 20.0,
        totalAmountFormatted = "20.0 ml",
        rightAmount = 10.0,
        rightFormattedAmount = "10.0 ml",
        leftAmount = 10.0,
        leftFormattedAmount = "10.0 ml",
        notes = "notes",
    )

    /**
     * Start and end come from separate now() calls, so the end equals the start or falls a moment
     * after it.
     */
    internal val fakePumpTimeLineData = PumpTimelineEntry(
        id = 1,
        notes = "notes",
        startDateTime = LocalDateTime.now(),
        endDateTime = LocalDateTime.now(),
        inProgress = false,
        totalAmount = VolumeMeasurement(20.0f, 20.0f),
        leftBreastAmount = VolumeMeasurement(20.0f, 20.0f),
        rightBreastAmount = VolumeMeasurement(20.0f, 20.0f),
        leftBreastDuration = Duration(0, 3, 0),
        rightBreastDuration = Duration(0, 3, 0),
    )
}
