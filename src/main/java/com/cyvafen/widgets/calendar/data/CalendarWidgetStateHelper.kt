package com.cyvafen.widgets.calendar.data

import com.google.gson.Gson
import com.cyvafen.model.widget.CalendarEventsResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

/**
 * Business logic for the Calendar Widget: cache validation and serialization,
 * event filtering and parsing.
 */
object CalendarWidgetStateHelper {

    private val gson = Gson()

    /**
     * Returns today's date as a "yyyy-MM-dd" string in the device's local time zone.
     */
    fun todayDateString(): String {
        // A new formatter per call, because SimpleDateFormat is not thread-safe. Locale.US keeps
        // digits ASCII so stored and current strings compare equal.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        return format.format(Date())
    }

    /**
     * Returns true if [cachedDateStr] matches [todayDateString], meaning the cache belongs to today.
     */
    fun isCacheValidForToday(cachedDateStr: String?): Boolean {
        // A missing or blank stored date is always a cache miss.
        if (cachedDateStr.isNullOrBlank()) return false
        return cachedDateStr == todayDateString()
    }

    /**
     * Serializes [CalendarEventsResponse] to a JSON string for DataStore persistence.
     */
    fun serializeEvents(data: CalendarEventsResponse): String {
        return gson.toJson(data)
    }

    /**
     * Deserializes a cached JSON string back to [CalendarEventsResponse].
     * Returns null if the string is null/blank, has no events, or if deserialization fails
     * (treated as a cache miss).
     */
    fun deserializeEvents(json: String?): CalendarEventsResponse? {
        if (json.isNullOrBlank()) return null
        return try {
            // A response without an events list counts as a miss, so it gets fetched again.
            gson.fromJson(json, CalendarEventsResponse::class.java)
                ?.takeIf { it.events != null }
        } catch (e: Exception) {
            Timber.w(e, "Failed to deserialize cached events — treating as cache miss")
            null
        }
    }

    /**
     * Filters out events whose end time has already passed relative to [now].
     * Events without a valid endTime are treated as expired and excluded.
     */
    fun getActiveEvents(data: CalendarEventsResponse, now: Date = Date()): CalendarEventsResponse {
        // Null events become an empty list, so callers never see null here.
        val events = data.events ?: return data.copy(events = emptyList())
        val active = events.filter { event ->
            val endTime = event.endTime.orEmpty()
            val end = parseEventDateTime(endTime)
            // The end must be strictly after now, so an event ending exactly now is dropped.
            end != null && end.after(now)
        }
        return data.copy(events = active)
    }

    /**
     * Parses an event date-time string in one of the supported formats, returning null if
     * none of them matches.
     */
    fun parseEventDateTime(dateTimeStr: String): Date? {
        if (dateTimeStr.isBlank()) return null
        val formats = listOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ss'Z'"
        )
        // The millisecond format is tried first, and each mismatch throws and moves on.
        for (fmt in formats) {
            try {
                return SimpleDateFormat(fmt, Locale.US).apply {
                    // 'Z' is a quoted literal, not a zone pattern, so UTC must be set or the time
                    // reads as local.
                    timeZone = TimeZone.getTimeZone("UTC")
                }.parse(dateTimeStr)
            } catch (_: Exception) {
                // try next format
            }
        }
        // Fall back to a plain date-time read in the device's local time zone
        return try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(dateTimeStr)
        } catch (_: Exception) {
            null
        }
    }
}
