/*
 * Turns a pump category into the data for a health-check screen: graph segments for each breast
 * inside a requested range, a timeline grouped by start day, and summary fields. toPumpHealthCheck
 * drives the flow. getDateTimeRanges builds the graph through getTrackerEntries and
 * graphColorByFeedSubtype, while createPumpTimelineEntry maps each entry for the timeline.
 * validateInProgress may then add an in-progress placeholder row. The functions share no state and
 * each one builds new collections.
 */
package com.cyvafen.babytracker.domain.mappers

import com.cyvafen.babytracker.utils.extension.isMetricSystem
import com.cyvafen.dto.babytracker.PumpHealthCheckCategory
import com.cyvafen.dto.babytracker.feeding.PumpTimelineEntry
import com.cyvafen.model.track.v2.Duration
import com.cyvafen.model.track.v2.PumpCategory
import com.cyvafen.model.track.v2.TrackerEntry
import com.cyvafen.model.track.v2.VolumeMeasurement
import com.cyvafen.utilities.convertUtcStringToLocalDateTime
import com.cyvafen.utilities.findExtremeDateTime
import com.cyvafen.utilities.localDateTimesBetweenRange
import com.cyvafen.utilities.longDateToLocalDate
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.babytracker.FeedSubtype

import java.time.LocalDate
import java.time.LocalDateTime

fun PumpCategory.toPumpHealthCheck(requestedRange: Pair<LocalDateTime, LocalDateTime>, followUpEntry: Long?): PumpHealthCheckCategory {
    val averageQuantityPumped = averageQuantityPumped
    // The graph uses the category's raw entries, so a follow-up session never shows up in the
    // graph, only in the timeline.
    val dateTimeRanges = getDateTimeRanges(entries, requestedRange)
    // Entries are grouped by the local date of their start time, and days keep the order in which
    // groupBy first meets them.
    val entries = validateInProgress(
        entries.map { entry -> createPumpTimelineEntry(entry) }.groupBy { it.startDateTime.toLocalDate() },
        followUpEntry
    )
    val historicalData = historicalData.pump
    val isMetricSystemEnum = lastPumpMeasurement.isMetricSystem()
    return PumpHealthCheckCategory(
        avgQuantity = averageQuantityPumped,
        graphEntries = dateTimeRanges,
        timelineEntries = entries,
        hasHistoricalData = historicalData,
        isMetricSystem = isMetricSystemEnum
    )
}

fun validateInProgress(
    entries: Map<LocalDate, List<PumpTimelineEntry>>,
    followUpEntry: Long?
): Map<LocalDate, List<PumpTimelineEntry>> {
    // Only a positive followUpEntry changes anything. A null, zero or negative value returns the
    // grouped map as it is, without sorting it.
    return if (followUpEntry != null && followUpEntry > 0L) {
        // Each day's list is copied into a mutable list, so the placeholder can be inserted
        // without changing the caller's lists.
        val mutableMap = entries.mapValues { it.value.toMutableList() }.toMutableMap()
        val localDate = followUpEntry.longDateToLocalDate()
        // Empty in-progress entry placed first for its day
        val item = PumpTimelineEntry(
            0,
            null,
            LocalDateTime.now(),
            null,
            true,
            VolumeMeasurement(0f, 0f),
            VolumeMeasurement(0f, 0f),
            VolumeMeasurement(0f, 0f),
            Duration(0, 0, 0),
            Duration(0, 0, 0)
        )
        // If the follow-up day has no finished entries, an empty list is created for it, so the
        // in-progress row still gets its own day.
        val list = mutableMap.getOrPut(localDate) {
            mutableListOf()
        }
        list.add(0, item)
        // Days are ordered newest first, and the entries within each day by start time, newest
        // first. The placeholder starts at now(), so it stays first unless an entry on that day
        // starts later.
        mutableMap.toSortedMap(compareByDescending { it }).mapValues { it.value.sortedByDescending { entry -> entry.startDateTime } }
    } else {
        entries
    }
}

private fun getDateTimeRanges(
    entry: List<PumpCategory.Entry>,
    requestedDateRange: Pair<LocalDateTime, LocalDateTime>
): List<TrackerEntry> {
    val finalList = mutableListOf<TrackerEntry>()
    entry.forEach { pump ->
        val leftList = getTrackerEntries(
            convertUtcStringToLocalDateTime(pump.leftBreast.startedAt),
            convertUtcStringToLocalDateTime(pump.leftBreast.endedAt),
            requestedDateRange
        ) {
            // The color lambda runs once for each segment. The left breast always maps to
            // mistyMemories.
            Colors.toHex(graphColorByFeedSubtype(FeedSubtype.LEFT_BREAST.value))
        }

        val rigthList = getTrackerEntries(
            convertUtcStringToLocalDateTime(pump.rightBreast.startedAt),
            convertUtcStringToLocalDateTime(pump.rightBreast.endedAt),
            requestedDateRange
        ) {
            Colors.toHex(graphColorByFeedSubtype(FeedSubtype.RIGHT_BREAST.value))
        }

        finalList.addAll(leftList + rigthList)
    }
    return finalList
}

/**
 * A side with a missing start, a missing end, or a start equal to its end gives no segments. Only
 * pieces that lie wholly inside the range are kept, and none are clipped. With a range of
 * 08:00–20:00, a piece from 07:00 to 09:00 is dropped.
 */
private fun getTrackerEntries(
    start: LocalDateTime?,
    end: LocalDateTime?,
    firstRange: Pair<LocalDateTime, LocalDateTime>,
    func: () -> String
) =
    if (start != null && end != null && start != end) {
        localDateTimesBetweenRange(start, end)
            .filter { it.first >= firstRange.first && it.second <= firstRange.second }
            .map {
                TrackerEntry(
                    color = func(),
                    start = it.first,
                    end = it.second
                )
            }
    } else emptyList()

/**
 * A null or unknown subtype falls back to the same color as the left breast.
 */
private fun graphColorByFeedSubtype(subtype: String?): Int {
    return when (subtype) {
        FeedSubtype.LEFT_BREAST.value -> Colors.mistyMemories
        FeedSubtype.RIGHT_BREAST.value -> Colors.roseBoom
        else -> Colors.mistyMemories
    }
}

private fun createPumpTimelineEntry(entry: PumpCategory.Entry): PumpTimelineEntry {
    // A breast end time that is missing is skipped. A missing session start below throws
    // NullPointerException.
    val leftEndedAt = convertUtcStringToLocalDateTime(entry.leftBreast.endedAt)
    val rightEndedAt = convertUtcStringToLocalDateTime(entry.rightBreast.endedAt)
    // When both ends are present, findExtremeDateTime with true picks between them. When one is
    // missing, the other one is used. When both are missing, the end is null.
    val endedAt = if (leftEndedAt != null && rightEndedAt != null) findExtremeDateTime(
        leftEndedAt,
        rightEndedAt,
        true
    ) else leftEndedAt ?: rightEndedAt
    return PumpTimelineEntry(
        entry.healthCheckId,
        entry.notes,
        convertUtcStringToLocalDateTime(entry.startedAt)!!,
        endedAt,
        false,
        entry.totalAmount,
        entry.amountLeftBreast,
        entry.amountRightBreast,
        entry.durationLeftBreast,
        entry.durationRightBreast
    )
}
