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
     * Empty history and no error shown.
     */
    internal val fakePumHomeInitialState = UiState(
        "en",
        false,
        storedHistory = linkedMapOf(),
        hasErrorMessageShown = false,
    )

    /**
     * Values are fixed and not derived from each other, except the total of 20.0 being left 10.0
     * plus right 10.0. startDate is the current time and does not match the date string.
     */
    internal val fakePumpDetail = PumpDetailDto(
        id = 1,
        category = BabyTrackerCategory(
            id = 1,
            name = "name",
            color = "#913FA3",
        ),
        startDate = Calendar.getInstance(),
        date = "2021-09-01 12:00",
        leftDuration = "10",
        rightDuration = "10",
        leftPumpDuration = "10 sec",
        rightPumpDuration = "10 min",
        hasLeftPumpStored = true,
        hasRightPumpStored = true,
        hasLeftRightPumpStored = true,
        totalVolumeNumber = 20.0,
        totalVolumeUnit = "20.0 ml",
        rightVolumeNumber = 10.0,
        rightVolumeUnit = "10.0 ml",
        leftVolumeNumber = 10.0,
        leftVolumeUnit = "10.0 ml",
        notes = "notes",
    )

    /**
     * Both timestamps are taken when this object is first used, so endDate equals startDate or is
     * a moment later.
     */
    internal val fakePumpTimeLineData = PumpTimelineEntry(
        pumpEntryId = 1,
        notes = "notes",
        startDate = LocalDateTime.now(),
        endDate = LocalDateTime.now(),
        isManual = true,
        totalVolume = VolumeMeasurement(20.0f, 20.0f),
        leftBreast = VolumeMeasurement(20.0f, 20.0f),
        rightBreast = VolumeMeasurement(20.0f, 20.0f),
        leftDuration = Duration(0, 3, 0),
        rightDuration = Duration(0, 3, 0),
    )
}
