/*
 * Builds a growth detail DTO from a growth entry response, copying the measurements and adding the
 * measurement date reformatted for display in the given language.
 */
package com.cyvafen.babytracker.domain.mappers

import com.cyvafen.babytracker.domain.dto.GrowthDetailDto
import com.cyvafen.model.track.v2.EntryGrowthResponse
import com.cyvafen.utilities.convertDateStringFormat

/**
 * The stored date must match "yyyy-MM-dd HH:mm:ss", and blank notes become an empty string.
 */
internal fun EntryGrowthResponse.toTrackGrowthDetailDto(language: String) = GrowthDetailDto(
    id = id,
    category = category,
    weight = checkable.weight,
    height = checkable.height,
    head = checkable.headCircumference,
    measuredAt = checkable.measuredAt.date,
    formattedDate = convertDateStringFormat(
        dateToConvert = checkable.measuredAt.date,
        inputDateFormat = "yyyy-MM-dd HH:mm:ss",
        outputDateFormat = "MMMM dd, yyyy",
        language = language,
    ),
    notes = notes.ifBlank {
        ""
    },
)
