/*
 * Turns one day, or the week that DateUtils.getCurrentWeekDays gives for it, into an inclusive
 * LocalDateTime start and end.
 */
package com.cyvafen.babytracker.domain.usecase

import com.cyvafen.utilitiesandroid.DateUtils

import java.time.LocalDate
import java.time.LocalDateTime

class CalculateDateRangeUseCase {
    operator fun invoke(
        startDate: LocalDate,
        isWeek: Boolean
    ): Pair<LocalDateTime, LocalDateTime> {
        val dateRange = if (isWeek) {
            val weekDays = DateUtils.getCurrentWeekDays(startDate)
            weekDays.first() to weekDays.last()
        } else {
            startDate to startDate
        }

        val formattedStartDate = dateRange.first.atStartOfDay()
        // The end stops at 23:59:59 with no nanoseconds, so times later in that final second fall
        // outside the range.
        val formattedEndDate = dateRange.second.atTime(23, 59, 59)

        return formattedStartDate to formattedEndDate
    }
}
