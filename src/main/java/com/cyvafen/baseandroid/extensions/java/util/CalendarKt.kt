package com.cyvafen.baseandroid.extensions.java.util

import java.util.Calendar
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MILLISECOND
import java.util.Calendar.MINUTE
import java.util.Calendar.SECOND
import java.util.Calendar.getInstance

/**
 * Returns a new [Calendar] with a start of day [HOUR_OF_DAY],
 * [MINUTE], [SECOND], and [MILLISECOND] of 0 from the same date as this [Calendar].
 */
fun Calendar.toStartOfDay(): Calendar = getInstance().also {
    // Works on a fresh instance so the receiver is never mutated. getInstance() uses the default
    // time zone, so midnight is taken in that zone, not the receiver's.
    this@toStartOfDay.let { originalCalendar ->
        it.timeInMillis = originalCalendar.timeInMillis
        it.set(HOUR_OF_DAY, 0)
        it.set(MINUTE, 0)
        it.set(SECOND, 0)
        it.set(MILLISECOND, 0)
    }
}

/**
 * Returns true if this [Calendar] and the [secondCalendar] are the same date. Note that time is
 * not considered when checking, so if 2 dates were the same date in different hours of that date,
 * still returns true.
 */
fun Calendar.isSameDay(secondCalendar: Calendar?): Boolean {
    if (secondCalendar == null) return false

    // Both sides are truncated in the default zone. For example, 09:00 and 23:59 on one local date
    // give equal millis.
    val thisCalendarStart = this.toStartOfDay().timeInMillis
    val secondCalendarStart = secondCalendar.toStartOfDay().timeInMillis

    return thisCalendarStart == secondCalendarStart
}
