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

fun EntryPumpResponse.toPumpDetailDto(
    language: String,
    isMetricSystem: Boolean
): PumpDetailDto =
    PumpDetailDto(
        id = id,
        category = category,
        updatedAt = convertUtcStringToLocalCalendar(checkable.startedAt, format = "yyyy-MM-dd HH:mm:ss"),
        updatedAtText = convertDateStringFormat(
            checkable.startedAt,
            originalFormat = "yyyy-MM-dd HH:mm:ss",
            finalFormat = "MMMM d, yyyy 'at' HH:mm",
            language = language
        ),
        leftDurationInMin = checkable.durationLeftBreast.toMinutes().toString(),
        rightDurationInMin = checkable.durationRightBreast.toMinutes().toString(),
        leftDurationInHour = checkable.durationLeftBreast.toFormattedString(),
        rightDurationInHour = checkable.durationRightBreast.toFormattedString(),
        isRightLastBreastUsed = isRightLastBreastUsed(checkable.leftBreast.endedAt, checkable.rightBreast.endedAt),
        rightAmountHasUsed = checkable.amountRightBreast.isUsed(),
        leftAmountHasUsed = checkable.amountLeftBreast.isUsed(),
        totalMilkAmount = if (isMetricSystem) checkable.totalAmount.ml else checkable.totalAmount.oz,
        totalMilkUnit = checkable.totalAmount.formatMeasure(isMetricSystem),
        leftMilkAmount = if (isMetricSystem) checkable.amountLeftBreast.ml else checkable.amountLeftBreast.oz,
        leftMilkUnit = checkable.amountLeftBreast.formatMeasure(isMetricSystem),
        rightMilkAmount = if (isMetricSystem) checkable.amountRightBreast.ml else checkable.amountRightBreast.oz,
        rightMilkUnit = checkable.amountRightBreast.formatMeasure(isMetricSystem),
        proxyNotes = notes.orEmpty()
    )

/**
 * True only when the right breast ended strictly later. Equal times count as left. Both strings
 * must match "yyyy-MM-dd HH:mm:ss" or LocalDateTime.parse throws DateTimeParseException.
 */
fun isRightLastBreastUsed(endedAtLeft: String, endedAtRight: String): Boolean {
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    // Parsed without a zone. This is fine because both values share one and are only compared with
    // each other.
    val leftTime = LocalDateTime.parse(endedAtLeft, formatter)
    val rightTime = LocalDateTime.parse(endedAtRight, formatter)
    return rightTime.isAfter(leftTime)
}
