package com.cyvafen.babytracker.domain.mappers

import com.cyvafen.babytracker.domain.dto.BottleFeedDetailDto
import com.cyvafen.babytracker.utils.extension.toMinutes
import com.cyvafen.model.track.v2.BabyTrackerAmount
import com.cyvafen.model.track.v2.EntryBottleFeedResponse
import com.cyvafen.utilities.convertDateStringFormat
import com.cyvafen.utilities.convertUtcStringToLocalCalendar
import com.cyvafen.utilitiesandroid.extensions.android.app.toLocaleString

/**
 * Builds the bottle feed detail. isMeasureMl picks millilitres or ounces for the measure, its unit
 * label and the full measure text.
 */
fun EntryBottleFeedResponse.toTrackBottleFeedDetailDto(
    language: String,
    isMeasureMl: Boolean,
): BottleFeedDetailDto {
    with(this) {
        return BottleFeedDetailDto(
            id = id,
            categoryName = category,
            startedAt = convertUtcStringToLocalCalendar(
                dateString = checkable.startedAt,
                toString = "yyyy-MM-dd HH:mm:ss"
            ),
            endedAt = convertUtcStringToLocalCalendar(
                dateString = checkable.feedable.endedAt,
                toString = "yyyy-MM-dd HH:mm:ss"
            ),
            startedAtFormatted = convertDateStringFormat(
                dateStr = checkable.startedAt,
                fromFormat = "yyyy-MM-dd HH:mm:ss",
                toFormat = "MMMM d, yyyy 'at' HH:mm",
                language = language
            ),
            endedAtFormatted = convertDateStringFormat(
                dateStr = checkable.feedable.endedAt,
                fromFormat = "yyyy-MM-dd HH:mm:ss",
                toFormat = "MMMM d, yyyy 'at' HH:mm",
                language = language
            ),
            duration = checkable.feedable.duration.toMinutes(),
            notes = notes.ifBlank { "" },
            measure = checkable.feedable.amount.getMeasure(isMeasureMl, false),
            measureMeasureMetric = if (isMeasureMl) "ml" else "oz",
            fullMeasure = checkable.feedable.amount.getMeasure(isMeasureMl, true),
            originalMeasure = checkable.feedable.originalMeasurement,
            bottleTypeFood = checkable.feedable.bottlefeedTypes,
        )
    }
}

/**
 * A null amount shows "---". With withId the unit follows after one space, so an ml value of 120
 * reads as the formatted number, then " ml".
 */
private fun BabyTrackerAmount?.getMeasure(isMeasureMetric: Boolean, withId: Boolean): String {
    if (this == null) return "---"
    val (value, typeMeasurement) = if (isMeasureMetric) {
        ml to "ml"
    } else {
        oz to "oz"
    }
    // The ml or oz value is converted to a Double before locale formatting.
    val measure = value.toDouble()
    return if (withId) {
        measure.toLocaleString() + " " + typeMeasurement
    } else {
        measure.toLocaleString()
    }
}
