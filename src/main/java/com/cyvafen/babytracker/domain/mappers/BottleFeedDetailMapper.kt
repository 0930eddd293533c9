/*
 * Converts a bottle-feed API response into a BottleFeedDetailDto, given a language for the date
 * text and a flag that picks millilitres or ounces. Start and end come from the nested checkable
 * and feedable objects. Each is parsed twice: once into a local calendar and once into a localized
 * "month day, year at time" string. The private getMeasure helper runs twice on the same amount,
 * once for the bare number and once with the unit appended.
 */
package com.cyvafen.babytracker.domain.mappers

import com.cyvafen.babytracker.domain.dto.BottleFeedDetailDto
import com.cyvafen.babytracker.utils.extension.toMinutes
import com.cyvafen.model.track.v2.BabyTrackerAmount
import com.cyvafen.model.track.v2.EntryBottleFeedResponse
import com.cyvafen.utilities.convertDateStringFormat
import com.cyvafen.utilities.convertUtcStringToLocalCalendar
import com.cyvafen.utilitiesandroid.extensions.android.app.toLocaleString

fun EntryBottleFeedResponse.toTrackBottleFeedDetailDto(
    language: String,
    isMeasureMl: Boolean,
): BottleFeedDetailDto {
    with(this) {
        return BottleFeedDetailDto(
            id = id,
            category = category,
            start = convertUtcStringToLocalCalendar(
                utcTimeString = checkable.startedAt,
                format = "yyyy-MM-dd HH:mm:ss"
            ),
            end = convertUtcStringToLocalCalendar(
                utcTimeString = checkable.feedable.endedAt,
                format = "yyyy-MM-dd HH:mm:ss"
            ),
            startFormatted = convertDateStringFormat(
                dateToConvert = checkable.startedAt,
                inputDateFormat = "yyyy-MM-dd HH:mm:ss",
                outputDateFormat = "MMMM d, yyyy 'at' HH:mm",
                language = language
            ),
            endFormatted = convertDateStringFormat(
                dateToConvert = checkable.feedable.endedAt,
                inputDateFormat = "yyyy-MM-dd HH:mm:ss",
                outputDateFormat = "MMMM d, yyyy 'at' HH:mm",
                language = language
            ),
            totalDuration = checkable.feedable.duration.toMinutes().toLong(),
            notes = notes.ifBlank { "" },
            amount = checkable.feedable.amount.getMeasure(isMeasureMl, false),
            unit = if (isMeasureMl) "ml" else "oz",
            amountFormatted = checkable.feedable.amount.getMeasure(isMeasureMl, true),
            originalMeasurement = checkable.feedable.originalMeasurement,
            bottleFeedTypes = checkable.feedable.bottlefeedTypes,
        )
    }
}

/**
 * A null amount yields "---" in both modes; otherwise the ml or oz value is turned into a Double
 * and formatted for the locale, so metric with withId true on 120 gives the locale text of 120.0
 * followed by " ml".
 */
private fun BabyTrackerAmount?.getMeasure(isMeasureMetric: Boolean, withId: Boolean): String {
    if (this == null) return "---"
    val (value, typeMeasurement) = if (isMeasureMetric) {
        ml to "ml"
    } else {
        oz to "oz"
    }
    val measure = value.toDouble()
    return if (withId) {
        measure.toLocaleString() + " " + typeMeasurement
    } else {
        measure.toLocaleString()
    }
}
