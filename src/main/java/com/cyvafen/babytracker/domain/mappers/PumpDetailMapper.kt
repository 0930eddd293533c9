/*
 * Converts a pump entry from the server into the detail DTO used for display, formatting its start
 * time, breast durations and amounts. The caller's isMetricSystem choice selects ml or oz for each
 * amount, and language drives the wording of the date. isRightLastBreastUsed compares the two
 * breasts' end times to mark which side finished last.
 */
package com.cyvafen.babytracker.domain.mappers

import com.cyvafen.babytracker.domain.dto.PumpDetailDto
import com.cyvafen.babytracker.utils.extension.formatMeasure
import com.cyvafen.babytracker.utils.extension.isUsed
import com.cyvafen.babytracker.utils.extension.toFormattedString
import com.cyvafen.babytracker.utils.extension.toMinutes
import com.cyvafen.model.track.v2.EntryPumpResponse
import com.cyvafen.utilities.convertDateStringFormat
import com.cyvafen.utilities.convertUtcStringToLocalCalendar

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * The start time is read in the yyyy-MM-dd HH:mm:ss form. It is returned both as a local Calendar
 * and as a label in the "MMMM d, yyyy 'at' HH:mm" pattern. Durations are given as a minute count
 * and as a formatted string, and null notes become an empty string.
 */
fun EntryPumpResponse.toPumpDetailDto(
    language: String,
    isMetricSystem: Boolean
): PumpDetailDto =
    PumpDetailDto(
        id = id,
        category = category,
        dateAndTime = convertUtcStringToLocalCalendar(checkable.startedAt, format = "yyyy-MM-dd HH:mm:ss"),
        formattedDateAndTime = convertDateStringFormat(
            checkable.startedAt,
            inputDateFormat = "yyyy-MM-dd HH:mm:ss",
            outputDateFormat = "MMMM d, yyyy 'at' HH:mm",
            language = language
        ),
        leftDuration = checkable.durationLeftBreast.toMinutes().toString(),
        rightDuration = checkable.durationRightBreast.toMinutes().toString(),
        formattedLeftDuration = checkable.durationLeftBreast.toFormattedString(),
        formattedRightDuration = checkable.durationRightBreast.toFormattedString(),
        isRightLastUsed = isRightLastBreastUsed(checkable.leftBreast.endedAt, checkable.rightBreast.endedAt),
        isRightBreast = checkable.amountRightBreast.isUsed(),
        isLeftBreast = checkable.amountLeftBreast.isUsed(),
        totalAmount = if (isMetricSystem) checkable.totalAmount.ml else checkable.totalAmount.oz,
        totalAmountFormatted = checkable.totalAmount.formatMeasure(isMetricSystem),
        leftAmount = if (isMetricSystem) checkable.amountLeftBreast.ml else checkable.amountLeftBreast.oz,
        leftFormattedAmount = checkable.amountLeftBreast.formatMeasure(isMetricSystem),
        rightAmount = if (isMetricSystem) checkable.amountRightBreast.ml else checkable.amountRightBreast.oz,
        rightFormattedAmount = checkable.amountRightBreast.formatMeasure(isMetricSystem),
        notes = notes.orEmpty()
    )

/**
 * Both times are parsed as zone-less LocalDateTime values in the yyyy-MM-dd HH:mm:ss form, and
 * parse throws DateTimeParseException on any other input. Equal times return false, so a tie
 * counts as left last. For example, left ending at 10:00:00 and right at 10:05:00 gives true.
 */
fun isRightLastBreastUsed(endedAtLeft: String, endedAtRight: String): Boolean {
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    val leftTime = LocalDateTime.parse(endedAtLeft, formatter)
    val rightTime = LocalDateTime.parse(endedAtRight, formatter)
    return rightTime.isAfter(leftTime)
}
