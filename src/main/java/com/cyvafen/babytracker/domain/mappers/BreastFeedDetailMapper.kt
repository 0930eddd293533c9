package com.cyvafen.babytracker.domain.mappers

import com.cyvafen.babytracker.domain.dto.BreastFeedDetailDto
import com.cyvafen.babytracker.utils.extension.toFormattedString
import com.cyvafen.babytracker.utils.extension.toMinutes
import com.cyvafen.model.track.v2.EntryBreastFeedResponse
import com.cyvafen.utilities.convertDateStringFormat
import com.cyvafen.utilities.convertUtcStringToLocalCalendar

fun EntryBreastFeedResponse.toTrackBreastFeedDetailDto(
    language: String,
): BreastFeedDetailDto {
    with(this) {
        return BreastFeedDetailDto(
            id = id,
            categoryName = category,
            timeStartedAt = convertDateStringFormat(
                dateStr = checkable.startedAt,
                fromFormat = "yyyy-MM-dd HH:mm:ss",
                toFormat = "MMMM d, yyyy 'at' HH:mm",
                language = language
            ),
            dateStarted = convertUtcStringToLocalCalendar(
                dateString = checkable.startedAt,
                toString = "yyyy-MM-dd HH:mm:ss"
            ),
            leftBreastDuration = checkable.feedable.durationLeftBreast.toMinutes()
                .toString(),
            rightBreastDuration = checkable.feedable.durationRightBreast.toMinutes()
                .toString(),
            leftBreastDurationFormatted = checkable.feedable.durationLeftBreast.toFormattedString(),
            rightBreastDurationFormatted = checkable.feedable.durationRightBreast.toFormattedString(),
            lastSide = checkable.feedable.lastBreastUsed == "Right breast",
            rightBreastfed = checkable.feedable.rightBreastfed,
            leftBreastfed = checkable.feedable.leftBreastfed,
            duration = checkable.feedable.duration.toMinutes(),
            durationFormatted = checkable.feedable.duration.toFormattedString(),
            notes = notes.ifBlank { "" },
        )
    }
}
