/*
 * Helpers that turn server timestamp strings into text for display in the device time zone.
 * formatScheduleSafe chooses java.time on API 26 and above and SimpleDateFormat below that. Most
 * functions catch parse failures and return a placeholder or an empty string.
 * dateUtcZeroToDateUtcUser and the API 26 path let parse errors propagate.
 */
package com.cyvafen.calendar

import android.os.Build
import androidx.annotation.RequiresApi
import com.cyvafen.model.events.AnalyticProvider
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Returns a fixed set of three analytics providers.
 */
fun providers(): Set<AnalyticProvider> {
    return setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.CYVAFEN)
}

/**
 * Parses an instant string and prints only hours and minutes in the device zone. For example,
 * 14:30 UTC becomes 11:30 on a UTC-3 device. A malformed input throws.
 */
fun dateUtcZeroToDateUtcUser(utcString: String): String {
    return org.threeten.bp.Instant.parse(utcString)
        .atZone(org.threeten.bp.ZoneOffset.UTC)
        .withZoneSameInstant(org.threeten.bp.ZoneId.systemDefault())
        .format(
            org.threeten.bp.format.DateTimeFormatter.ofPattern("HH:mm")
        )
}

fun formatScheduleSafe(
    startedAt: String,
    finishedAt: String,
    locale: Locale
): Pair<String, String> {
    // Both branches return the same (time range, date) pair shape.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        formatSchedule(startedAt, finishedAt, locale)
    } else {
        formatScheduleLegacy(startedAt, finishedAt, locale)
    }
}

@RequiresApi(Build.VERSION_CODES.O)
private fun formatSchedule(
    startedAt: String,
    finishedAt: String,
    locale: Locale
): Pair<String, String> {
    // The inputs must carry an offset or zone, and a parse failure is not caught here.
    val formatter = DateTimeFormatter.ISO_ZONED_DATE_TIME
    val localZone = ZoneId.systemDefault()

    val startZoned = ZonedDateTime.parse(startedAt, formatter)
    val finishZoned = ZonedDateTime.parse(finishedAt, formatter)

    val zonedStart = startZoned.withZoneSameInstant(localZone)
    val zonedFinish = finishZoned.withZoneSameInstant(localZone)

    val timeFormatter = DateTimeFormatter.ofPattern("HH:mm", locale)
    // English puts the month before the day, and every other language uses the "d de MMMM" order.
    val dateFormatter = if (locale.language == "en") {
        DateTimeFormatter.ofPattern("EEEE, MMMM d", locale)
    } else {
        DateTimeFormatter.ofPattern("EEEE, d 'de' MMMM", locale)
    }

    val timeRange = "${zonedStart.format(timeFormatter)} - ${zonedFinish.format(timeFormatter)}"
    // The date comes only from the start, so an event that crosses midnight shows only its first
    // day.
    val date = zonedStart.format(dateFormatter)

    return timeRange to date
}

private fun formatScheduleLegacy(
    startedAt: String,
    finishedAt: String,
    locale: Locale
): Pair<String, String> {
    // This path expects a "yyyy-MM-dd HH:mm:ss" string with no zone. It parses and formats in the
    // same default zone, so no zone shift happens.
    val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale)
    val timeFormatter = SimpleDateFormat("HH:mm", locale)
    // The English-order date pattern is used for every locale here.
    val dateFormatter = SimpleDateFormat("EEEE, MMMM d", locale)

    return try {
        val startDate = inputFormat.parse(startedAt)
        val finishDate = inputFormat.parse(finishedAt)

        val timeRange = "${timeFormatter.format(startDate!!)} - ${timeFormatter.format(finishDate!!)}"
        val date = dateFormatter.format(startDate)

        timeRange to date
    } catch (e: Exception) {
        "Unavailable" to "Date not supported"
    }
}

/**
 * Produces a long date such as "March 22nd, …" in English, "d de MMMM de yyyy" for es and pt, and
 * the English order without a suffix otherwise. Any failure yields "".
 */
fun formatToReadableDateWithSuffix(isoString: String, locale: Locale): String {
    return try {
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        parser.timeZone = TimeZone.getTimeZone("UTC")

        val date = parser.parse(isoString) ?: return ""

        // Calendar uses the device zone, so the day matches the local date printed below, not the
        // UTC date.
        val calendar = Calendar.getInstance()
        calendar.time = date
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val daySuffix = when (locale.language) {
            "en" -> {
                // Days 11 to 13 take "th". Otherwise the last digit decides, so 22 gives "nd" and
                // 31 gives "st".
                if (day in 11..13) "th"
                else when (day % 10) {
                    1 -> "st"
                    2 -> "nd"
                    3 -> "rd"
                    else -> "th"
                }
            }
            else -> ""
        }

        val outputFormat = when (locale.language) {
            "en" -> SimpleDateFormat("MMMM d',' yyyy", locale)
            "es", "pt" -> SimpleDateFormat("d 'de' MMMM 'de' yyyy", locale)
            else -> SimpleDateFormat("MMMM d',' yyyy", locale)
        }

        val datePart = outputFormat.format(date)

        if (locale.language == "en") {
            // Only the day is followed by a comma in the English pattern, so "22," becomes "22nd,"
            // and the year is left alone.
            datePart.replace(Regex("\\d+,")) { "$day$daySuffix," }
        } else {
            datePart
        }

    } catch (e: Exception) {
        ""
    }
}

/**
 * Converts a UTC millisecond timestamp into device-zone time with a "hrs" suffix. For example,
 * 18:05Z becomes "15:05 hrs" at UTC-3, and any failure returns "".
 */
fun formatToLocalTimeCompat(isoString: String): String {
    return try {
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        parser.timeZone = TimeZone.getTimeZone("UTC")

        val date = parser.parse(isoString)

        val formatter = SimpleDateFormat("HH:mm 'hrs'", Locale.getDefault())
        formatter.timeZone = TimeZone.getDefault()

        formatter.format(date)
    } catch (e: Exception) {
        ""
    }
}
