/*
 * Builds the sleep home screen model from a list of sleep responses. It produces graph segments
 * limited to a requested range, a timeline grouped by start day with an optional in-progress row,
 * and formatted averages. processSleepEntries sends the same list through convertToGraphEntries
 * and convertToTimelineEntries on their own. toTimelineEntry maps a single sleep response to a
 * timeline row. Every segment and row uses the same fixed color.
 */
package com.cyvafen.babytracker.domain.mappers

import com.cyvafen.babytracker.domain.dto.SleepHomeDto
import com.cyvafen.babytracker.utils.extension.toFormattedString
import com.cyvafen.model.track.v2.BabyTrackerDuration
import com.cyvafen.model.track.v2.EntrySleepResponse
import com.cyvafen.model.track.v2.SleepItemResponse
import com.cyvafen.model.track.v2.TimelineEntry
import com.cyvafen.model.track.v2.TrackerEntry
import com.cyvafen.utilities.convertUtcStringToLocalDateTime
import com.cyvafen.utilities.localDateTimesBetweenRange
import com.cyvafen.utilities.longDateToLocalDate
import com.cyvafen.utilities.longDateToLocalDateTime

import java.time.LocalDate
import java.time.LocalDateTime

fun processSleepEntries(
    entries: List<SleepItemResponse>,
    requestedRange: Pair<LocalDateTime, LocalDateTime>,
    averageFallAsleep: BabyTrackerDuration?,
    averageSleepDuration: BabyTrackerDuration?,
    followUpEntryId: Long?,
    disableFollowUpButton: Boolean,
    percentualChange: Double?
): SleepHomeDto {
    val graphEntries = convertToGraphEntries(entries, "#BC8BC7", requestedRange)
    val timelineEntries = convertToTimelineEntries(entries, followUpEntryId)

    // The range is reduced to plain dates, and any null average becomes an empty string.
    return SleepHomeDto(
        graphEntries,
        timelineEntries,
        requestedRange.first.toLocalDate() to requestedRange.second.toLocalDate(),
        averageSleepDuration?.toFormattedString().orEmpty(),
        averageFallAsleep?.toFormattedString().orEmpty(),
        disableFollowUpButton,
        percentualChange
    )
}

private fun convertToTimelineEntries(
    entries: List<SleepItemResponse>,
    followUpEntryId: Long?
): MutableMap<LocalDate, List<TimelineEntry>> {
    val timelineEntries = mutableMapOf<LocalDate, MutableList<TimelineEntry>>()
    entries.forEach { entry ->
        val dateRange =
            entry.startedAt?.let { convertUtcStringToLocalDateTime(it) } to
                entry.endedAt?.let { convertUtcStringToLocalDateTime(it) }

        // An entry whose start or end is missing, or converts to null, is left out of the
        // timeline. A missing healthCheckId becomes 0.
        if (dateRange.first != null && dateRange.second != null) {
            timelineEntries.getOrPut(dateRange.first!!.toLocalDate()) {
                mutableListOf()
            }.add(
                TimelineEntry(
                    id = entry.healthCheckId ?: 0,
                    entry = TrackerEntry(
                        color = "#BC8BC7",
                        start = dateRange.first!!,
                        end = dateRange.second!!
                    ),
                    mood = entry.healthCheckMood?.moodId,
                    durationTime = entry.timeSlept?.toFormattedString(),
                    totalDuration = entry.timeSlept?.minutes,
                    notes = entry.notes
                )
            )
        }
    }

    // In-progress sleep shown first for its day
    followUpEntryId?.let { currentTimestamp ->
        timelineEntries.getOrPut(currentTimestamp.longDateToLocalDate()) {
            // Any non-null followUpEntryId adds the row, including 0. The row runs from the
            // follow-up timestamp to now, and its day is created if it is missing.
            mutableListOf()
        }.add(
            0,
            TimelineEntry(
                id = 0,
                entry = TrackerEntry(
                    color = "#BC8BC7",
                    start = currentTimestamp.longDateToLocalDateTime(),
                    end = LocalDateTime.now()
                ),
                isInProgress = true
            )
        )
    }

    // Days are sorted newest first, and entries by start time, newest first. associate keeps this
    // order in the map it returns. The in-progress row was inserted at index 0, but it stays first
    // only if its start is the latest on its day.
    return timelineEntries.toList().sortedByDescending { it.first }
        .associate { pair ->
            pair.first to pair.second.sortedByDescending { it.entry.start }
        }.toMutableMap()
}

private fun convertToGraphEntries(
    entries: List<SleepItemResponse>,
    color: String,
    requestedDateRange: Pair<LocalDateTime, LocalDateTime>
): List<TrackerEntry> {
    val trackerEntries = mutableListOf<TrackerEntry>()

    entries.forEach { entry ->
        val dateRange =
            entry.startedAt?.let { convertUtcStringToLocalDateTime(it) } to
                entry.endedAt?.let { convertUtcStringToLocalDateTime(it) }
        // An entry with a missing start or end adds nothing to the graph. Only pieces wholly
        // inside the requested range are kept, and none are clipped.
        val list =
            if (dateRange.first == null || dateRange.second == null) {
                emptyList()
            } else {
                localDateTimesBetweenRange(dateRange.first!!, dateRange.second!!)
                    .filter { it.first >= requestedDateRange.first && it.second <= requestedDateRange.second }
                    .map { TrackerEntry(color, it.first, it.second) }
            }
        trackerEntries.addAll(list)
    }
    return trackerEntries
}

fun EntrySleepResponse.toTimelineEntry(): TimelineEntry {
    return TimelineEntry(
        id = this.id, entry = TrackerEntry(
            color = "#BC8BC7",
            start = convertUtcStringToLocalDateTime(this.checkable.startedAt!!)!!,
            end = convertUtcStringToLocalDateTime(this.checkable.endedAt!!)!!
        ), totalDuration = this.checkable.timeSlept?.minutes,
        notes = this.notes,
        mood = this.checkable.healthCheckMood?.moodId,
        durationTime = this.checkable.timeSlept?.toFormattedString(),
        end = this.checkable.endedAt?.let { convertUtcStringToLocalDateTime(it) },
        type = this.category.name,
        isInProgress = false
    )
}
