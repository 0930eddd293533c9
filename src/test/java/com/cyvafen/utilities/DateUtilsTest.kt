/*
 * Unit tests that pin the shared date helpers to fixed inputs and expected strings, lists or
 * flags. One test changes the JVM default time zone and restores it before it ends.
 */
package com.cyvafen.utilities

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.TimeZone

class DateUtilsTest {

    @Test
    fun durationCarriesMinutesIntoHoursAndNothingGivesNull() {
        // 1 h plus 75 min is 135 min, shown as 02 hr, 15 min: the extra hour is carried over and
        // both parts are padded to two digits.
        assertEquals("02 hr, 15 min", formatToTime(1, 75, 0))
        assertNull(formatToTime(null, 0, null))
    }

    @Test
    fun serverTimeWithSecondsInTheDeviceHourGivesNoDifference() {
        val now = LocalDateTime.now().withMinute(30).withSecond(45)
        assertEquals(0, compareDeviceTimeWithServerTime(now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))))
    }

    @Test
    fun spanIsSplitIntoOneRangePerCalendarDay() {
        val start = LocalDateTime.of(2026, 1, 1, 10, 0)
        val end = LocalDateTime.of(2026, 1, 3, 8, 0)
        assertEquals(
            listOf(
                start to LocalDateTime.of(2026, 1, 1, 23, 59, 59),
                LocalDateTime.of(2026, 1, 2, 0, 0) to LocalDateTime.of(2026, 1, 2, 23, 59, 59),
                LocalDateTime.of(2026, 1, 3, 0, 0) to end
            ),
            localDateTimesBetweenRange(start, end)
        )
    }

    @Test
    fun portugueseTimesDropTheDayPeriod() {
        val input = "2026-12-14 15:30"
        val inFormat = "yyyy-MM-dd HH:mm"
        assertEquals("3:30 PM", convertDateStringFormat(input, inFormat, "h:mm a", applyTimeZone = false, language = "en"))
        // The same 15:30 in Portuguese keeps the space that precedes the pattern's a but drops the
        // AM/PM marker, so the text ends in a space.
        assertEquals("3:30 ", convertDateStringFormat(input, inFormat, "h:mm a", applyTimeZone = false, language = "pt"))
    }

    @Test
    fun trackDatesTravelToTheBackendInUtcAndBack() {
        val deviceZone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-06:00"))
        try {
            // Read as local time at UTC-6, 9:30 becomes 15:30 UTC in the backend string, and the
            // next assertion turns it back into 9:30 in the device zone.
            val backend = "14 Dec 2026 9:30".stringToBackendFormat("dd MMM yyy H:mm", "en")
            assertEquals("2026-12-14 15:30:00", backend)
            assertEquals("9:30", backend.convertToDate().formatAppLanguageTo("H:mm", "en"))
        } finally {
            TimeZone.setDefault(deviceZone)
        }
    }

    @Test
    fun liveClassCanBeJoinedOnlyInTheFiveMinutesBeforeItStarts() {
        val now = System.currentTimeMillis()
        // A start 4 minutes ahead falls inside the window, 6 minutes ahead is past it, and a start
        // one minute ago is outside it too.
        assertTrue(eventStartInNextNMinutes(Date(now + 4 * 60 * 1000)))
        assertFalse(eventStartInNextNMinutes(Date(now + 6 * 60 * 1000)))
        assertFalse(eventStartInNextNMinutes(Date(now - 60 * 1000)))
    }
}
