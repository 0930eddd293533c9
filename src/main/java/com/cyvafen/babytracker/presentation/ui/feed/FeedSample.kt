package com.cyvafen.babytracker.presentation.ui.feed

import com.cyvafen.babytracker.domain.dto.BottleFeedDetailDto
import com.cyvafen.babytracker.domain.dto.BreastFeedDetailDto
import com.cyvafen.dto.babytracker.BreastTimelineEntry
import com.cyvafen.model.track.v2.BabyTrackerCategory
import com.cyvafen.model.track.v2.BottleFeedTypes
import com.cyvafen.model.track.v2.Duration
import com.cyvafen.model.track.v2.OriginalMeasurement
import java.time.LocalDateTime
import java.util.Calendar

/**
 * Fixed sample values. Each property is built once, the first time the object is accessed.
 */
object FeedSample {

    /**
     * Arguments are positional, so reordering the constructor's parameters silently moves values
     * into other fields. Calendar.getInstance() records the time of first access, not a fixed
     * date.
     */
    val fakeBreastFeedDetailDto = BreastFeedDetailDto(
        1,
        BabyTrackerCategory(id = 1, name = "Breastfeed", colour = "#FF0000"),
        Calendar.getInstance(),
        "2021-09-01T00:00:00",
        "2",
        "1",
        "2 min",
        "1 min",
        false,
        false,
        false,
        3,
        "00:03:00",
        "Notes",
    )

    /**
     * Start and end are the same instant. The numeric volumes are null while the text fields still
     * read 1.0 ml.
     */
    val fakeBottleFeedDetailDto = BottleFeedDetailDto(
        trackId = 1,
        category = BabyTrackerCategory(id = 2, name = "Bottle", colour = "#FF0000"),
        volumeConsumed = null,
        totalVolumeConsumed = null,
        startDate = "2021-09-01T00:00:00",
        endDate = "2021-09-01T00:00:00",
        volumeConsumedInOriginalMeasurement = "1.0",
        originalUnit = "ml",
        totalVolumeConsumedText = "1.0 ml",
        originalMeasurement = OriginalMeasurement(
            OriginalMeasurement.Measurement(
                units = "ml",
                unit = "ml"
            )
        ),
        flagEvoSleepBaby = 3L,
        bottle = BottleFeedTypes(name = "Bottle", typeTitle = "Milk"),
        note = "Notes"
    )

    /**
     * LocalDateTime.now() is read only once, so this datetime differs between runs.
     */
    val fakeBreastTimelineEntry = BreastTimelineEntry(
        id = 1,
        notes = "Notes",
        datetime = LocalDateTime.now(),
        identifier = null,
        day = "Breastfeed",
        status = false,
        timerLeft = Duration(0, 0, 0),
        adopted = false
    )

}
