/*
 * Returns the date one day or one week before or after currentDay, with isWeek choosing the step
 * size and isBackward its direction.
 */
package com.cyvafen.babytracker.domain.usecase

import java.time.LocalDate

class CalculateDateNavigationUseCase {
    operator fun invoke(
        currentDay: LocalDate,
        isWeek: Boolean,
        isBackward: Boolean
    ): LocalDate {
        val daysToMove = if (isBackward) -1L else 1L
        return if (isWeek) {
            currentDay.plusWeeks(daysToMove)
        } else {
            currentDay.plusDays(daysToMove)
        }
    }
}
