/*
 * Converts a breast-feed API response into a BreastFeedDetailDto, reading every time and duration
 * from the nested checkable and feedable objects. The single start time becomes both a localized
 * string and a local calendar, and each duration is given both as a minute count and as a
 * formatted string. No end time is read.
 */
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
            category = category,
            formattedDateAndTime = convertDateStringFormat(
                dateToConvert = checkable.startedAt,
                inputDateFormat = "yyyy-MM-dd HH:mm:ss",
                outputDateFormat = "MMMM d, yyyy 'at' HH:mm",
                language = language
            ),
            dateAndTime = convertUtcStringToLocalCalendar(
                utcTimeString = checkable.startedAt,
                format = "yyyy-MM-dd HH:mm:ss"
            ),
            leftDuration = checkable.feedable.durationLeftBreast.toMinutes()
                .toString(),
            rightDuration = checkable.feedable.durationRightBreast.toMinutes()
                .toString(),
            formattedLeftDuration = checkable.feedable.durationLeftBreast.toFormattedString(),
            formattedRightDuration = checkable.feedable.durationRightBreast.toFormattedString(),
            isRightLastUsed = checkable.feedable.lastBreastUsed == "Right breast",
            isRightBreast = checkable.feedable.rightBreastfed,
            isLeftBreast = checkable.feedable.leftBreastfed,
            totalDuration = checkable.feedable.duration.toMinutes(),
            totalFormattedDuration = checkable.feedable.duration.toFormattedString(),
            notes = notes.ifBlank { "" },
        )
    }
}
