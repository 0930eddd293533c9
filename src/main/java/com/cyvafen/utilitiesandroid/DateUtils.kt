/*
 * Stateless date helpers that turn backend ISO instants and "yyyy-MM-dd" strings into short,
 * locale-aware display text. They also bucket a timestamp into a "time ago" unit and count, and
 * list the seven days of a week. Each call builds its own SimpleDateFormat, so no formatter state
 * carries over between calls. Most formatters catch failures and return a fallback ("" or "-")
 * instead of throwing. parseToMonthAndDay and parseDateStringMillis let a ParseException through.
 */
package com.cyvafen.utilitiesandroid

import java.text.DateFormat
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

object DateUtils {
    /**
     * Parses a UTC instant with milliseconds, then reads the day and formats the text in the
     * device's default time zone, so both agree. English gets an ordinal suffix, so day 22 reads
     * "March 22nd". Spanish and Portuguese read "22 de marzo". Any parse failure returns "".
     */
    fun formatToReadableDateWithSuffix(
        isoString: String,
        locale: Locale,
    ): String {
        return try {
            val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            val date = isoFormat.parse(isoString) ?: return ""

            val calendar = Calendar.getInstance().apply { time = date }
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            var suffix = ""
            if (locale.language == "en") {
                suffix = when {
                    // 11 to 13 must be checked before the last-digit rules, because they end in 1,
                    // 2 and 3 yet take "th". For example, 12 gives "12th" and 22 gives "22nd".
                    day in 11..13 -> "th"
                    day % 10 == 1 -> "st"
                    day % 10 == 2 -> "nd"
                    day % 10 == 3 -> "rd"
                    else -> "th"
                }
            }

            // Get the formatter based on the locale
            val formatter: DateFormat = when (locale.language) {
                "es", "pt" -> SimpleDateFormat("d 'de' MMMM", locale)
                "en" -> SimpleDateFormat("MMMM d", locale)
                else -> SimpleDateFormat("MMMM d", locale)
            }

            var formattedDate = formatter.format(date)

            // In "MMMM d" the day is the only number, so replacing its first occurrence always
            // hits the day: "March 1" becomes "March 1st".
            if (locale.language == "en") {
                // Append the ordinal suffix to the day number
                formattedDate = formattedDate.replaceFirst(day.toString(), "$day$suffix")
            }

            formattedDate
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Same steps as formatToReadableDateWithSuffix, but the text carries the year: "March 22nd,
     * 2021" or "22 de marzo de 2021".
     */
    fun formatToReadableDateYearWithSuffix(
        isoString: String,
        locale: Locale,
    ): String {
        return try {
            val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            val date = isoFormat.parse(isoString) ?: return ""

            val calendar = Calendar.getInstance().apply { time = date }
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            var suffix = ""
            if (locale.language == "en") {
                suffix = when {
                    day in 11..13 -> "th"
                    day % 10 == 1 -> "st"
                    day % 10 == 2 -> "nd"
                    day % 10 == 3 -> "rd"
                    else -> "th"
                }
            }

            // Get the formatter based on the locale
            val formatter: DateFormat = when (locale.language) {
                "es", "pt" -> SimpleDateFormat("d 'de' MMMM 'de' yyyy", locale)
                "en" -> SimpleDateFormat("MMMM d, yyyy", locale)
                else -> SimpleDateFormat("MMMM d, yyyy", locale)
            }

            var formattedDate = formatter.format(date)

            if (locale.language == "en") {
                // The word boundaries make the match the whole day number only, so day 2 can never
                // match the digits inside "2022".
                val pattern = "\\b${day}\\b".toRegex() // Match the day number with word boundaries

                formattedDate = formattedDate.replaceFirst(pattern, "$day$suffix")
            }

            formattedDate
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * The date is parsed and formatted in the same default zone, so the day never shifts. A
     * Spanish device gets its own capitalised abbreviations, and every other locale gets US
     * English, e.g. "Mar 04".
     */
    @Throws(ParseException::class)
    fun parseToMonthAndDay(dateString: String): String {
        val isoFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val date: Date = isoFormat.parse(dateString)!!
        val formattedDate = when (Locale.getDefault().language == "es") {
            true -> {
                val spanishLocale = Locale("es", "ES")
                val abbreviations = DateFormatSymbols.getInstance(spanishLocale)
                // Twelve names, January first, so the fifth of January gives "Ene 05".
                abbreviations.shortMonths =
                    arrayOf(
                        "Ene",
                        "Feb",
                        "Mar",
                        "Abr",
                        "May",
                        "Jun",
                        "Jul",
                        "Ago",
                        "Sep",
                        "Oct",
                        "Nov",
                        "Dic",
                    )
                val sdf = SimpleDateFormat("MMM dd", abbreviations)
                sdf.format(date)
            }

            false -> {
                val sdf = SimpleDateFormat("MMM dd", Locale.US)
                sdf.format(date)
            }
        }
        return formattedDate
    }

    /**
     * Both strings are "yyyy-MM-dd" and give, for example, "Mar 04 - Mar 10" in the default
     * locale. Any failure is logged and gives "-".
     */
    fun formatDateForPastActivitiesMonthDay(startDate: String?, endDate: String?): String {
        return try {
            val isoFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val shortMonthDay = SimpleDateFormat("MMM dd", Locale.getDefault())

            val start = isoFormat.parse(startDate)
            val end = isoFormat.parse(endDate)

            if (start != null && end != null) {
                "${shortMonthDay.format(start)} - ${shortMonthDay.format(end)}"
            } else "-"
        } catch (e: Exception) {
            Timber.tag("formatPastActivities").e(e)
            "-"
        }
    }

    /**
     * The time of day of a timestamp in the locale's short time style (e.g. "9:30 AM").
     */
    fun formatTimeForPrinting(timeInMillis: Long): String =
        DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(Date(timeInMillis))

    /**
     * Parses a UTC timestamp with milliseconds, e.g. "2021-03-04T10:20:30.000Z"; throws
     * ParseException on any other text.
     */
    fun parseDateStringMillis(date: String): Date =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .parse(date) ?: throw ParseException(date, 0)

    /** The unit in which a comment's age is shown ("3 hours", "just now"). */
    enum class CyvafenTimeUnit { JUST_NOW, MINUTES, HOURS, DAYS, WEEKS, MONTHS, YEARS }

    /**
     * How long ago createdAt was, as the largest whole unit and its count: (HOURS, 3) for three
     * hours ago. createdAt is an ISO-8601 instant from the backend ("2021-03-04T10:20:30.000Z") or
     * epoch milliseconds (a comment posted from this device); under a minute is JUST_NOW, and a
     * null or unreadable text gives a null unit.
     */
    fun getShortDate(createdAt: String?, now: Long = System.currentTimeMillis()): Pair<CyvafenTimeUnit?, Int> {
        // All-digit text is read as epoch milliseconds before Instant.parse is tried. Text that
        // fits neither form yields null and so Pair(null, 0).
        val millis = createdAt?.let {
            it.toLongOrNull() ?: try {
                java.time.Instant.parse(it).toEpochMilli()
            } catch (e: java.time.format.DateTimeParseException) {
                null
            }
        } ?: return Pair(null, 0)
        // A future timestamp clamps to 0 minutes and shows JUST_NOW. Integer division drops any
        // partial unit.
        val minutes = ((now - millis) / 60_000).coerceAtLeast(0).toInt()
        val days = minutes / (60 * 24)
        return when {
            minutes < 1 -> Pair(CyvafenTimeUnit.JUST_NOW, 0)
            minutes < 60 -> Pair(CyvafenTimeUnit.MINUTES, minutes)
            // 150 minutes is under a day, so it gives (HOURS, 2).
            days < 1 -> Pair(CyvafenTimeUnit.HOURS, minutes / 60)
            days < 7 -> Pair(CyvafenTimeUnit.DAYS, days)
            // Weeks, months and years use fixed 7, 30 and 365 day spans. So 29 days gives (WEEKS,
            // 4), 45 days gives (MONTHS, 1) and 400 days gives (YEARS, 1).
            days < 30 -> Pair(CyvafenTimeUnit.WEEKS, days / 7)
            days < 365 -> Pair(CyvafenTimeUnit.MONTHS, days / 30)
            else -> Pair(CyvafenTimeUnit.YEARS, days / 365)
        }
    }

    /**
     * previousOrSame keeps a date that already falls on startWeekDay as the first day. With the
     * Sunday default, a Wednesday yields the Sunday before it through the Saturday after it.
     */
    fun getCurrentWeekDays(date: LocalDate, startWeekDay: DayOfWeek = DayOfWeek.SUNDAY): List<LocalDate> {
        val startDate = date.with(TemporalAdjusters.previousOrSame(startWeekDay))// Get the beginning of the week based on startWeekDay
        return List(7) { startDate.plusDays(it.toLong()) }
    }
}
