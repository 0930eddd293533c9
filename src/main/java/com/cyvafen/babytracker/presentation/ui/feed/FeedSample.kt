/*
 * Holds fixed sample feed records for the feed UI: a breastfeed detail, a bottle-feed detail and a
 * breast timeline entry. They are built once, when the object is first accessed, so any
 * current-time values are captured at that moment and then stay fixed.
 */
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

object FeedSample {

    /**
     * Arguments are positional, so their order must follow the constructor. "2 min" and "1 min"
     * add up to the 3 and "00:03:00" passed later, which keeps the sample self-consistent.
     * Calendar.getInstance() records the time the object was first accessed, not the formatted
     * 2021 string.
     */
    val fakeBreastFeedDetailDto = BreastFeedDetailDto(
        1,
        BabyTrackerCategory(id = 1, name = "Breastfeed", color = "#FF0000"),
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
     * Start and end are the same instant; the amount reads 1.0 ml.
     */
    val fakeBottleFeedDetailDto = BottleFeedDetailDto(
        id = 1,
        category = BabyTrackerCategory(id = 2, name = "Bottle", color = "#FF0000"),
        start = null,
        end = null,
        startFormatted = "2021-09-01T00:00:00",
        endFormatted = "2021-09-01T00:00:00",
        amount = "1.0",
        unit = "ml",
        amountFormatted = "1.0 ml",
        originalMeasurement = OriginalMeasurement(
            OriginalMeasurement.Measurement(
                name = "ml",
                symbol = "ml"
            )
        ),
        totalDuration = 3L,
        bottleFeedTypes = BottleFeedTypes(name = "Bottle", foodType = "Milk"),
        notes = "Notes"
    )

    /**
     * LocalDateTime.now() is read only once, at object initialization, so later reads return the
     * same start time. A null end with inProgress false and a zero Duration describes a finished
     * entry with no elapsed time.
     */
    val fakeBreastTimelineEntry = BreastTimelineEntry(
        id = 1,
        notes = "Notes",
        startDateTime = LocalDateTime.now(),
        endDateTime = null,
        subtype = "Breastfeed",
        inProgress = false,
        totalDuration = Duration(0, 0, 0),
        isRightBreastLastUsed = false
    )

}
