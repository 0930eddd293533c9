package com.cyvafen.tapv2.utils

import com.cyvafen.model.classrooms.Event
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The plan screen shows live classes at the top only when one starts today: the backend's UTC
 * start is compared with the device's day, not with the UTC day.
 */
class EventIsClassTodayTest {

    private val utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    private fun eventStarting(calendar: Calendar) =
        Event(id = "1", allDay = false, multipleDays = false, startDate = utc.format(calendar.time))

    @Test
    fun aClassStartingLaterTodayIsToday() {
        val now = Calendar.getInstance()
        assertTrue(eventStarting(now).isClassToday())
    }

    @Test
    fun aClassOfYesterdayOrTomorrowIsNot() {
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
        assertFalse(eventStarting(yesterday).isClassToday())
        assertFalse(eventStarting(tomorrow).isClassToday())
    }

    @Test
    fun theDeviceZoneDecidesTheDay() {
        val zone = TimeZone.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"))
            // 00:30 today at UTC+2 is 22:30 of yesterday in the backend's UTC
            val earlyToday = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 30)
            }
            assertTrue(eventStarting(earlyToday).isClassToday())
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
