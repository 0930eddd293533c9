/*
 * Builds diaper health-check chart data for a requested time range from the API diaper category.
 * Each entry is parsed to local times and split into slots by localDateTimesBetweenRange. Only
 * slots lying wholly inside the range become coloured TrackerEntry bars. Separately, every entry
 * also becomes a DiaperTimelineEntry grouped by its start date, while the counter and
 * historical-data flag pass through unchanged.
 */
package com.cyvafen.babytracker.domain.mappers

import com.cyvafen.babytracker.utils.enums.DiaperType
import com.cyvafen.dto.babytracker.diaper.DiaperHealthCheckCategory
import com.cyvafen.dto.babytracker.diaper.DiaperTimelineEntry
import com.cyvafen.model.track.v2.DiaperCategory
import com.cyvafen.model.track.v2.TrackerEntry
import com.cyvafen.utilities.convertUtcStringToLocalDateTime
import com.cyvafen.utilities.localDateTimesBetweenRange
import com.cyvafen.utilitiesandroid.Colors
import java.time.LocalDateTime

/**
 * Maps a [DiaperCategory] from the API to [DiaperHealthCheckCategory] for the chart.
 */
fun DiaperCategory.toDiaperHealthCheck(
    requestedRange: Pair<LocalDateTime, LocalDateTime>,
): DiaperHealthCheckCategory {
    // This reads the receiver's entries; the local val declared below shadows that name only after
    // its own declaration.
    val trackerEntries = getDateTimeRanges(
        entries,
        requestedRange
    )

    // Grouping by local start date means two changes on the same day share one map key.
    val entries = entries.map { createDiaperTimelineEntry(it) }.groupBy { breastFeedingEntry ->
        breastFeedingEntry.startDateTime.toLocalDate()
    }

    return DiaperHealthCheckCategory(
        graphEntries = trackerEntries,
        diaperCounter = diaperChangesCounter,
        timelineEntries = entries,
        hasHistoricalData = historicalData.diaper
    )
}

private fun getDateTimeRanges(
    entries: List<DiaperCategory.Entry>,
    requestedRange: Pair<LocalDateTime, LocalDateTime>,
): List<TrackerEntry> {
    return arrayListOf<TrackerEntry>().apply {
        entries.forEach {
            val start = convertUtcStringToLocalDateTime(it.startedAt)
            val end = convertUtcStringToLocalDateTime(it.endedAt)
            addAll(
                getTrackerEntries(
                    start,
                    end,
                    requestedRange
                ) {
                    // The callback runs once per slot, but it always reads this entry's change
                    // type, so every slot of one entry gets the same colour.
                    Colors.toHex(graphColorByDiaperType(DiaperType.fromId(it.typeOfChange.id)))
                }
            )
        }
    }
}

private fun getTrackerEntries(
    start: LocalDateTime?,
    end: LocalDateTime?,
    requestedRange: Pair<LocalDateTime, LocalDateTime>,
    colorCallback: () -> String,
) = if (start != null && end != null && start != end) {
    // A slot that crosses either boundary of the requested range is dropped whole rather than
    // clipped.
    localDateTimesBetweenRange(
        startLocalDateTime = start,
        endLocalDateTime = end
    )
        .filter {
            // Keep only the slots that lie inside the requested range
            it.first >= requestedRange.first && it.second <= requestedRange.second
        }
        .map {
            TrackerEntry(
                color = colorCallback(),
                start = it.first,
                end = it.second
            )
        }
} else {
    listOf()
}

private fun graphColorByDiaperType(type: DiaperType): Int {
    // Pee and Poop get their own colours; every other diaper type falls back to bijouBlue.
    return when (type) {
        DiaperType.Pee -> Colors.lightHindsight
        DiaperType.Poop -> Colors.purpleGentian
        else -> Colors.bijouBlue
    }
}

/**
 * Both times must parse, because the !! operators throw NullPointerException otherwise; poopColor
 * stays null when the entry has none.
 */
private fun createDiaperTimelineEntry(breastFeedingEntry: DiaperCategory.Entry) =
    DiaperTimelineEntry(
        id = breastFeedingEntry.healthCheckId,
        notes = breastFeedingEntry.notes,
        startDateTime = convertUtcStringToLocalDateTime(
            breastFeedingEntry.startedAt
        )!!,
        endDateTime = convertUtcStringToLocalDateTime(breastFeedingEntry.endedAt)!!,
        diaperType = breastFeedingEntry.typeOfChange.id,
        consistency = breastFeedingEntry.poopConsistency,
        hadDiaperRash = breastFeedingEntry.hadDiaperRash,
        poopColor = breastFeedingEntry.poopColor?.id
    )
