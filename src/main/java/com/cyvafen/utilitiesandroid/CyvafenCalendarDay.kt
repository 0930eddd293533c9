/*
 * Wraps a LocalDate to give a day with inclusive range checks, English formatting and parsing from
 * strings. Equality and hashing use only the wrapped date, so instances work as set members and
 * map keys.
 */
package com.cyvafen.utilitiesandroid

import com.cyvafen.utilities.fromUtcToLocalDate
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

class CyvafenCalendarDay(val date: LocalDate = LocalDate.now()) {

    /**
     * Takes today's day of month. When that day does not exist in the given month, e.g. day 31
     * with month 4, the last day of the given month is used.
     */
    constructor(month: Int, year: Int) : this(
        LocalDate.of(year, month, 1).let { it.withDayOfMonth(minOf(LocalDate.now().dayOfMonth, it.lengthOfMonth())) }
    )

    constructor(day: Int, month: Int, year: Int) : this(LocalDate.of(year, month, day))

    /**
     * The range is inclusive at both ends: the result is true when minDate ≤ date ≤ maxDate.
     * minDate.isAfter(date) is true when date falls after minDate. maxDate.isBefore(date) is true
     * when date falls before maxDate.
     */
    fun isInRange(minDate: CyvafenCalendarDay, maxDate: CyvafenCalendarDay): Boolean {
        return ((minDate.date == this.date) || minDate.isAfter(this.date))
                && ((maxDate.date == this.date || maxDate.isBefore(this.date)))
    }

    /**
     * Returns true when the argument is strictly earlier than this instance's date.
     */
    fun isBefore(minDate: LocalDate): Boolean {
        return minDate.isBefore(this.date)
    }

    /**
     * Returns true when the argument is strictly later than this instance's date.
     */
    fun isAfter(maxDate: LocalDate): Boolean {
        return maxDate.isAfter(this.date)
    }

    fun getFormattedDate(dateFormat: String = "yyyy-MM-dd"): String {
        return this.date.format(
            DateTimeFormatter.ofPattern(
                dateFormat,
                Locale.ENGLISH,
            )
        )
    }

    override fun equals(o: Any?): Boolean {
        return (o != null) && (o is CyvafenCalendarDay) && (o.date == this.date)
    }

    override fun toString(): String {
        return this.date.toString()
    }

    override fun hashCode(): Int {
        return this.date.hashCode()
    }

    companion object {
        fun transformDateStringToCalendarDay(stringDate: String, dateFormat: String): CyvafenCalendarDay {
            val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
            val calendar = Calendar.getInstance()
            // The converted value is formatted through the pattern and then parsed back, in the
            // default time zone, so only the pattern's fields survive. If the parse yields null,
            // the calendar keeps the current moment.
            sdf.parse(sdf.format(fromUtcToLocalDate(stringDate)))?.let { calendar.time = it }
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH) + 1 // Java month counts from 0 to 11
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            return CyvafenCalendarDay(day, month, year)
        }
    }
}
