/*
 * Computes a baby's age in whole months from a birth date, correcting it by the weeks of gestation
 * short of 40 when the baby counts as premature; results use the current clock and truncating
 * division.
 */
package com.cyvafen.utilities

import java.util.Calendar

class BabyAgeCalculator(private val birthDate: Calendar, private val wog: Int) {
    val isPremature: Boolean
        get() {
            val babyAgeInMonth = daysToMonths(daysBetweenDateAndToday(birthDate))
            return if (babyAgeInMonth > 24) false else wog <= 36
        }

    fun devAgeInMonths(): Int {
        val babyAgeInDays = daysBetweenDateAndToday(birthDate)
        // With wog 32 at 100 days old: 40 - 32 = 8 weeks, or 56 days, and 100 - 56 = 44 days,
        // giving 1 month.
        return if (!isPremature) {
            daysToMonths(babyAgeInDays)
        } else daysToMonths(babyAgeInDays - weeksToDays(40 - wog))
    }

    companion object {
        private fun daysBetweenDateAndToday(birthDate: Calendar): Int {
            val today = Calendar.getInstance().timeInMillis
            val babyBirthDay = birthDate.timeInMillis
            val days = (today - babyBirthDay) / (1000 * 60 * 60 * 24)
            return days.toInt()
        }

        private fun daysToMonths(days: Int): Int {
            return days / 30
        }

        private fun weeksToDays(weeks: Int): Int {
            return weeks * 7
        }
    }

}
