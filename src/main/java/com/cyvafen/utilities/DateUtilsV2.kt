/*
 * Converts dates and times between strings, legacy Calendar and Date values, and java.time types,
 * and switches between UTC and the device's default zone. Legacy paths build a SimpleDateFormat
 * through getFormatOfLocale, set its time zone when the input is UTC, parse, then format again in
 * the default zone. The java.time helpers do the same shift with atZone and withZoneSameInstant.
 * The remaining helpers turn durations into "hr/min" or timer text, split a span into day-sized
 * pieces and work out navigation limits against today.
 */
package com.cyvafen.utilities

import android.annotation.SuppressLint
import android.os.Build
import androidx.annotation.RequiresApi
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.chrono.Chronology
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

private fun Calendar.dayString() = this[Calendar.DAY_OF_MONTH].toString()

/**
 * Calendar.MONTH is zero-based, so one is added to give the calendar month number.
 */
private fun Calendar.monthString(): String = (this[Calendar.MONTH] + 1).toString()

private fun Calendar.yearString(): String = this[Calendar.YEAR].toString()

fun getCyvafenDateFromString(date: String): Calendar {
    val calendar = Calendar.getInstance()
    // A blank input yields the current moment instead of parsing; a non-blank string that does not
    // fit the pattern makes parse throw ParseException.
    if (date.isBlank()) return calendar
    val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val parsedDate = formatter.parse(date)
    if (parsedDate != null) {
        calendar.timeInMillis = parsedDate.time
    } else {
        return Calendar.getInstance()
    }
    return calendar
}

/**
 * Fields are joined without zero padding, so a single-digit month or day stays one character wide.
 */
@SuppressLint("DefaultLocale")
fun formatDateForCyvafenBackend(date: Calendar): String =
    "${date.yearString()}-${date.monthString()}-${date.dayString()}"

@SuppressLint("DefaultLocale")
fun formatReadableDate(calendar: Calendar): String {
    val month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())

    // Spanish renders day / month / year with the long month name; every other language puts the
    // month name first, then day and year.
    val result = if (Locale.getDefault().language == "es") {
        calendar.dayString()
        calendar.yearString()
        "${calendar.dayString()} / $month / ${calendar.yearString()}"
    } else {
        "$month ${calendar.dayString()} ${calendar.yearString()}"
    }

    return result
}

fun convertDateStringFormat(
    dateToConvert: String,
    inputDateFormat: String,
    outputDateFormat: String,
    applyTimeZone: Boolean = true,
    timeZone: TimeZone = TimeZone.getTimeZone("UTC"),
    language: String = Locale.getDefault().language
): String {
    val inputFormat = getFormatOfLocale(inputDateFormat, language)
    val outputFormat = getFormatOfLocale(outputDateFormat, language)
    // Only the parser gets the given zone; the output formatter keeps the device default zone, so
    // a UTC input is shown in local time.
    if (applyTimeZone) {
        inputFormat.timeZone = timeZone
    }
    val date = inputFormat.parse(dateToConvert)

    // Portuguese output drops the AM/PM marker entirely, while other languages only tighten the
    // spaced "a. m." / "p. m." markers into "a.m." / "p.m.".
    return if (language == "pt") {
        outputFormat.format(date)
            .replace("a. m.", "")
            .replace("AM", "")
            .replace("p. m.", "")
            .replace("PM", "")
    } else {
        outputFormat.format(date)
            .replace("a. m.", "a.m.")
            .replace("p. m.", "p.m.")
    }
}

fun getFormatOfLocale(
    dateFormat: String,
    language: String = Locale.getDefault().language
): SimpleDateFormat {
    // Only "pt" and "es" get their own regional locale; any other language code falls back to US.
    // A new formatter is built on each call, so callers can change its time zone without touching
    // other instances.
    return when (language) {
        "pt" -> {
            SimpleDateFormat(dateFormat, Locale("pt", "BR"))
        }
        "es" -> {
            SimpleDateFormat(dateFormat, Locale("es", "ES"))
        }
        else -> {
            SimpleDateFormat(dateFormat, Locale.US)
        }
    }
}

fun fromUtcToLocalDate(date: String, timeZone: TimeZone = TimeZone.getTimeZone("UTC")): Date {
    // The 'Z' is matched as literal text, so the string is read in the zone passed in, which
    // defaults to UTC.
    return getFormatOfLocale("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply {
        this.timeZone = timeZone
    }.parse(date)
}

fun toDatetimeType(
    dateToConvert: String,
    datetimeType: DatetimeType,
    applyTimeZone: Boolean = true
): String {
    val format = getFormatOfLocale("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    if (applyTimeZone) {
        format.timeZone = TimeZone.getTimeZone("UTC")
    }

    val date = format.parse(dateToConvert)

    // Both output formatters use the device default zone, so the parsed UTC instant comes out as
    // local time or local date.
    return when (datetimeType) {
        DatetimeType.Time -> getFormatOfLocale("HH:mm:ss").format(date)
        DatetimeType.Date -> getFormatOfLocale("dd-MM-yyyy").format(date)
    }
}

@RequiresApi(Build.VERSION_CODES.O)
fun getHourAndMinutesFromDate(date: String): String {
    // The string must carry an ISO offset or zone; the hour and minute are taken in that zone, not
    // in the device zone.
    return ZonedDateTime.parse(date)
        .format(DateTimeFormatter.ofPattern("HH:mm"))
}

fun Long.millisToTime(format: String = "HH:mm"): String {
    // The epoch millis are read in the device default zone before formatting.
    val calendar = Calendar.getInstance().apply { timeInMillis = this@millisToTime }

    return getFormatOfLocale(format).format(calendar.time)
}

fun compareDeviceTimeWithServerTime(serverDateTime: String): Int {
    // The server date value has second and millisecond, but we will obviate that
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault())
    // Strips a trailing ":" followed by two digits so that the minute-precision pattern can parse
    // the remaining text.
    val match = Regex(":(\\d\\d)$")
    val dateWithoutSeconds: String = match.replace(serverDateTime, "")
    val deviceCalendar = Calendar.getInstance().apply { time = sdf.parse(dateWithoutSeconds) }
    val serverHourOfDay = deviceCalendar[Calendar.HOUR_OF_DAY]
    val deviceHourOfDay =
        Calendar.getInstance(TimeZone.getDefault())[Calendar.HOUR_OF_DAY]

    // Compares hours only: a device hour of 14 against a server hour of 10 gives 4, and the result
    // can be negative.
    return deviceHourOfDay - serverHourOfDay
}

fun toUtc(hour: Int, minute: Int): String {
    val zone = ZoneId.systemDefault()
    val localDate = LocalDate.now()
    val time = LocalTime.of(hour, minute)
    // Today's date is attached so the zone offset in effect today applies. At UTC+2, 10:30 becomes
    // "08:30".
    val zonedDateTime = LocalDateTime.of(localDate, time).atZone(zone)

    val utc = zonedDateTime.withZoneSameInstant(ZoneOffset.UTC)
    val formatter = DateTimeFormatter.ofPattern("HH:mm", Locale.US)

    return utc.format(formatter)
}

fun convertUtcStringToLocalTime(
    utcTimeString: String,
    locale: Locale = Locale.US,
    format: String = "yyyy-MM-dd'T'HH:mm 'UTC'"
): String = runCatching {
    val simpleDateFormat = SimpleDateFormat(format, locale).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    // A null parse result returns "" from the whole function; any thrown exception is also turned
    // into "" by getOrDefault.
    val date = simpleDateFormat.parse(utcTimeString) ?: return ""

    with(SimpleDateFormat("HH:mm", locale)) {
        timeZone = TimeZone.getDefault()
        format(date)
    }
}.getOrDefault("")

fun convertUtcStringToLocalCalendar(
    utcTimeString: String,
    locale: Locale = Locale.US,
    format: String = "yyyy-MM-dd'T'HH:mm 'UTC'"
): Calendar? = runCatching {
    val simpleDateFormat = SimpleDateFormat(format, locale).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    simpleDateFormat.parse(utcTimeString)?.let {
        // The parsed instant is placed in a Calendar using the device zone; a failed parse gives
        // null.
        Calendar.getInstance(TimeZone.getDefault(), locale).apply { time = it }
    }
}.getOrNull()

fun convertUtcStringToLocalDateTime(
    utcTimeString: String,
    format: String = "yyyy-MM-dd HH:mm:ss",
    locale: Locale = Locale.US
): LocalDateTime? = runCatching {
    val simpleDateFormat = SimpleDateFormat(format, locale).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    simpleDateFormat.parse(utcTimeString)?.let {
        // The Date is viewed as UTC and moved to the device zone, keeping the same instant; any
        // failure yields null.
        it.toInstant()
            .atZone(ZoneId.of("UTC"))
            .withZoneSameInstant(ZoneId.systemDefault())
            .toLocalDateTime()
    }
}.getOrNull()

fun fromLocalDateTimeToUtc(
    localDateTime: LocalDateTime,
    pattern: String = "yyyy-MM-dd HH:mm:ss"
): String {
    val utc = ZoneId.of("UTC")
    // This is the reverse of convertUtcStringToLocalDateTime: the wall time is read in the device
    // zone and then shifted to UTC.
    val displayZoned = localDateTime
        .atZone(ZoneId.systemDefault())
        .withZoneSameInstant(utc)

    // A US locale with ISO chronology keeps the digits and calendar system fixed whatever the
    // device settings are.
    return displayZoned.format(
        DateTimeFormatter.ofPattern(pattern, Locale.US)
            .withChronology(Chronology.of("ISO"))
    )
}

fun parseTimeToInt(timeString: String): Pair<Int, Int> {
    val timeTokens = timeString.split(":")

    // Expects "H:m" text: "10:30:15" gives (10, 30), and any extra parts are ignored. Missing or
    // non-numeric parts throw.
    return Pair(timeTokens[0].toInt(), timeTokens[1].toInt())
}

fun getDeviceTimeZone(): String = ZoneId.systemDefault().id

fun Long.longToUTCFormatDateTime(): String {
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
        // The formatter's calendar is also set to UTC, so field calculation and output both use
        // UTC.
        calendar = GregorianCalendar().apply { timeZone = TimeZone.getTimeZone("UTC") }
    }
    return simpleDateFormat.format(Date(this))
}

@SuppressLint("DefaultLocale")
fun formatToTime(hours: Int?, minutes: Int?, seconds: Int?): String? {
    // A null part counts as zero. If the total is zero, null is returned.
    val totalSeconds = (hours ?: 0) * 3600 + (minutes ?: 0) * 60 + (seconds ?: 0)
    if (totalSeconds == 0) return null

    // Leftover seconds are dropped after summing, so 1 h, 75 min and 30 s give 8130 s, which is
    // "02 hr, 15 min".
    val hr = totalSeconds / 3600
    val min = (totalSeconds % 3600) / 60

    return String.format(Locale.US, "%02d hr, %02d min", hr, min)
}

fun Long.longDateToLocalDate(): LocalDate {
    val calendar = Calendar.getInstance().apply { timeInMillis = this@longDateToLocalDate }
    return LocalDate.of(
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH).plus(1),
        calendar.get(Calendar.DAY_OF_MONTH)
    )
}

fun Long.longDateToLocalDateTime(): LocalDateTime {
    val calendar = Calendar.getInstance().apply { timeInMillis = this@longDateToLocalDateTime }

    return LocalDateTime.of(
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH).plus(1),
        calendar.get(Calendar.DAY_OF_MONTH),
        calendar.get(Calendar.HOUR_OF_DAY),
        calendar.get(Calendar.MINUTE),
        calendar.get(Calendar.SECOND),
        calendar.get(Calendar.MILLISECOND).times(1000000)
    )
}

fun localDateTimeToCalendar(localDateTime: LocalDateTime): Calendar {

    // Create a ZonedDateTime object using the system default time zone ID
    val zdt: ZonedDateTime = localDateTime.atZone(ZoneId.systemDefault())

    // Create a Calendar object and set its time using the ZonedDateTime object
    val cal = Calendar.getInstance()
    // A local time that falls in a daylight-saving gap was already moved forward by atZone before
    // this conversion.
    cal.timeInMillis = zdt.toInstant().toEpochMilli()

    return cal
}

fun calculateNavigationLimits(dateRange: Pair<LocalDate, LocalDate>): Pair<Boolean, Boolean> {
    val currentDate = LocalDate.now()
    // The first flag is true when the range starts today or earlier; the second is true only when
    // the range ends strictly before today.
    val before =
        dateRange.first.isBefore(currentDate) || dateRange.first.isEqual(currentDate)
    val next = dateRange.second.isBefore(currentDate)

    return Pair(before, next)
}

fun formatLocalDateTimeToPattern(
    pattern: String,
    localDateTime: LocalDateTime,
    locale: Locale
): String {
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(pattern, locale)
    return try {
        localDateTime.format(formatter)
    } catch (e: Exception) {
        // If formatting fails, the current time is formatted with the same pattern instead.
        LocalDateTime.now().format(formatter)
    }
}

fun localDateTimesBetweenRange(
    startLocalDateTime: LocalDateTime,
    endLocalDateTime: LocalDateTime
): List<Pair<LocalDateTime, LocalDateTime>> {
    val localDateTimeRanges: MutableList<Pair<LocalDateTime, LocalDateTime>> = mutableListOf()

    // Each piece ends at 23:59:59, and the next one starts one second later at midnight. For
    // instance, day-1 10:00 to day-3 08:00 gives three pieces: 10:00 to 23:59:59 on day 1, the
    // whole of day 2, and 00:00 to 08:00 on day 3.
    var currentDateTime: LocalDateTime = startLocalDateTime.toLocalDate().atTime(23, 59, 59)
    var startDateTime = startLocalDateTime
    // If the end falls on or before the first 23:59:59, the loop never runs and only the final
    // pair is added.
    while (currentDateTime.isBefore(endLocalDateTime)) {
        localDateTimeRanges.add(Pair(startDateTime, currentDateTime))
        startDateTime = currentDateTime.plusSeconds(1)
        currentDateTime = startDateTime.toLocalDate().atTime(23, 59, 59)
    }
    // Add the last range with the end date
    localDateTimeRanges.add(Pair(startDateTime, endLocalDateTime))

    return localDateTimeRanges
}

fun findExtremeDateTime(
    dateTime1: LocalDateTime,
    dateTime2: LocalDateTime,
    findMax: Boolean
): LocalDateTime {
    return if (findMax) {
        maxOf(dateTime1, dateTime2)
    } else {
        minOf(dateTime1, dateTime2)
    }
}

@SuppressLint("DefaultLocale")
fun formatMillisToTimer(millis: Long, includeMilliseconds: Boolean = false): String {
    // Each unit is removed before the next is taken, so 3,723,004 ms gives 1 h, 2 min, 3 s and 4
    // ms, shown as "01:02:03:004". Hours are not capped at 24.
    val hours = TimeUnit.MILLISECONDS.toHours(millis)
    val remainingAfterHours = millis - TimeUnit.HOURS.toMillis(hours)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(remainingAfterHours)
    val remainingAfterMinutes = remainingAfterHours - TimeUnit.MINUTES.toMillis(minutes)
    val seconds = TimeUnit.MILLISECONDS.toSeconds(remainingAfterMinutes)
    val milliseconds = remainingAfterMinutes - TimeUnit.SECONDS.toMillis(seconds)

    return if (includeMilliseconds) {
        String.format("%02d:%02d:%02d:%03d", hours, minutes, seconds, milliseconds)
    } else {
        String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }
}
