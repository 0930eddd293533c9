package com.cyvafen.utilities

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * How the baby tracker's backend writes a date and time; such strings are in UTC.
 */
const val TRACK_BACKEND_FORMAT = "yyyy-MM-dd HH:mm:ss"

/**
 * A formatter for [format] with the month and day names of [language]. Strings in the backend's
 * format are read and written in UTC, any other format in the device's time zone.
 */
private fun formatterOf(format: String, language: String): SimpleDateFormat =
    SimpleDateFormat(format, Locale(language)).apply {
        timeZone = if (format == TRACK_BACKEND_FORMAT) {
            TimeZone.getTimeZone("UTC")
        } else {
            TimeZone.getDefault()
        }
    }

/**
 * Parses [date], written in [format] and [language]; throws ParseException when it does not
 * match.
 */
fun convertToDate(
    date: String,
    format: String = TRACK_BACKEND_FORMAT,
    language: String = Locale.getDefault().language
): Date = formatterOf(format, language).parse(date)!!

@JvmName("convertToDateOf")
fun String.convertToDate(
    format: String = TRACK_BACKEND_FORMAT,
    language: String = Locale.getDefault().language
): Date = convertToDate(this, format, language)

/**
 * Writes [date] in [format] with the names of the app's [language].
 */
fun formatAppLanguageTo(
    date: Date,
    format: String,
    language: String = Locale.getDefault().language
): String = formatterOf(format, language).format(date)

@JvmName("formatAppLanguageToOf")
fun Date.formatAppLanguageTo(
    format: String,
    language: String = Locale.getDefault().language
): String = formatAppLanguageTo(this, format, language)

/**
 * Writes the date in [format] with the device's language.
 */
fun Date.formatTo(format: String): String =
    formatterOf(format, Locale.getDefault().language).format(this)

fun getCurrentTimeValueFromDate(
    date: Date,
    pattern: String,
    language: String = Locale.getDefault().language
): String = formatAppLanguageTo(date, pattern, language)

@JvmName("getCurrentTimeValueFromDateOf")
fun Date.getCurrentTimeValueFromDate(
    pattern: String,
    language: String = Locale.getDefault().language
): String = getCurrentTimeValueFromDate(this, pattern, language)

fun getCurrentDateTimeFromCalendar(
    calendar: Calendar,
    format: String,
    language: String = Locale.getDefault().language
): String = formatAppLanguageTo(calendar.time, format, language)

@JvmName("getCurrentDateTimeFromCalendarOf")
fun Calendar.getCurrentDateTimeFromCalendar(
    format: String,
    language: String = Locale.getDefault().language
): String = getCurrentDateTimeFromCalendar(this, format, language)

/**
 * Turns a date shown to the user, written in [format] and [language] in the device's time zone,
 * into the backend's UTC string; e.g. "14 Dec 2026 9:30" at UTC-6 gives "2026-12-14 15:30:00".
 */
fun String.stringToBackendFormat(
    format: String,
    language: String = Locale.getDefault().language
): String = formatAppLanguageTo(convertToDate(this, format, language), TRACK_BACKEND_FORMAT)

/**
 * The current instant in milliseconds since the epoch, which counts from UTC whatever the
 * device's time zone.
 */
fun getCurrentTimeUTCInMillis(): Long = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis

/**
 * The time of day of [date] in the device's time zone, as "HH:mm" (24 hours), so that two such
 * values compare in time order.
 */
fun getCurrentTimeFromDate(date: Date): String =
    SimpleDateFormat("HH:mm", Locale.US).format(date)

/**
 * The local time of day, as getCurrentTimeFromDate gives it, of a UTC date written as
 * "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'".
 */
fun getCurrentTimeFromString(date: String): String = getCurrentTimeFromDate(fromUtcToLocalDate(date))

/**
 * Parses a date whose time was set on the device, written as "yyyy-MM-dd'T'HH:mm:ss.SS", e.g.
 * "2026-12-14T09:30:00.00", in the device's time zone.
 */
fun dateStringToDate(date: String): Date =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS", Locale.US).parse(date)!!

/**
 * The day of a plan page, written in full in the device's language, e.g. "Monday, December 14,
 * 2026".
 */
fun formatDateDapCyvafenPlan(calendar: Calendar): String =
    DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault()).format(calendar.time)

@JvmName("formatDateDapCyvafenPlanOf")
fun Calendar.formatDateDapCyvafenPlan(): String = formatDateDapCyvafenPlan(this)

/**
 * A moment in milliseconds written as its full date and short time in the device's language,
 * e.g. "Monday, December 14, 2026, 9:30 AM".
 */
fun Long.formatFullDateCyvafen(): String =
    DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.SHORT, Locale.getDefault())
        .format(Date(this))

/**
 * The day of the week of the date in the device's time zone, as Calendar counts it (Sunday 1 to
 * Saturday 7).
 */
fun Date.getDayOfWeek(): Int =
    Calendar.getInstance().apply { time = this@getDayOfWeek }[Calendar.DAY_OF_WEEK]

/**
 * True when [startDate] is still ahead and at most [minutes] away, the window in which a live
 * class can be joined before it starts (five minutes, as the live calendar's cards use).
 */
fun eventStartInNextNMinutes(startDate: Date, minutes: Int = 5): Boolean {
    val untilStart = startDate.time - getCurrentTimeUTCInMillis()
    return untilStart > 0 && untilStart <= minutes * 60 * 1000L
}

// The functions of DateUtilsV2 in the form their callers use: called on their first argument.

@JvmName("fromUtcToLocalDateOf")
fun String.fromUtcToLocalDate(timeZone: TimeZone = TimeZone.getTimeZone("UTC")): Date =
    fromUtcToLocalDate(this, timeZone)

@JvmName("convertUtcStringToLocalDateTimeOf")
fun String.convertUtcStringToLocalDateTime(
    format: String = "yyyy-MM-dd HH:mm:ss",
    locale: Locale = Locale.US
): LocalDateTime? = convertUtcStringToLocalDateTime(this, format, locale)

@JvmName("convertUtcStringToLocalCalendarOf")
fun String.convertUtcStringToLocalCalendar(
    locale: Locale = Locale.US,
    format: String = "yyyy-MM-dd'T'HH:mm 'UTC'"
): Calendar? = convertUtcStringToLocalCalendar(this, locale, format)

@JvmName("formatDateForCyvafenBackendOf")
fun Calendar.formatDateForCyvafenBackend(): String = formatDateForCyvafenBackend(this)

@JvmName("formatReadableDateOf")
fun Calendar.formatReadableDate(): String = formatReadableDate(this)

@JvmName("getCyvafenDateFromStringOf")
fun String.getCyvafenDateFromString(): Calendar = getCyvafenDateFromString(this)

@JvmName("parseTimeToIntOf")
fun String.parseTimeToInt(): Pair<Int, Int> = parseTimeToInt(this)
