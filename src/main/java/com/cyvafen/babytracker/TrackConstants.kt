/*
 * Holds string resource ids for date formats, plus two helpers that bound track date-times. One
 * returns a calendar one day and one hour past the given calendar, or past now when it is null.
 * The other keeps a given calendar only if it lies before now.
 */
package com.cyvafen.babytracker

import java.util.Calendar

object TrackConstants {
    val LARGE_24_DATE_TIME_FORMAT = R.string.large_24_date_time_format
    val SHORT_DATE_TIME_FORMAT = R.string.short_date_time_format
    val HEADER_ITEM_FORMAT = R.string.header_format
    val LARGE_DATE_FORMAT = R.string.large_date_format

    fun generateMaxDateValue(calendar: Calendar?): Calendar {
        val tomorrowDate = Calendar.getInstance()
        return if (calendar != null) {
            // Cloned so the adds below leave the caller's calendar unchanged; for example, 10:00
            // on the 5th becomes 11:00 on the 6th.
            val calendarClone = calendar.clone() as Calendar
            calendarClone.add(Calendar.DATE, 1)
            calendarClone.add(Calendar.HOUR_OF_DAY, 1)
            tomorrowDate.time = calendarClone.time
            tomorrowDate
        } else {
            val dateToAddOneDay = Calendar.getInstance()
            dateToAddOneDay.add(Calendar.DATE, 1)
            dateToAddOneDay.add(Calendar.HOUR_OF_DAY, 1)
            tomorrowDate.time = dateToAddOneDay.time
            tomorrowDate
        }
    }

    // Falls back to now when the value is missing or not in the past.
    fun validateCurrentDateTimeValue(current: Calendar?): Calendar {
        val currentCalendar = if (current != null && current < Calendar.getInstance()) {
            current
        } else {
            Calendar.getInstance()
        }
        return currentCalendar
    }
}
