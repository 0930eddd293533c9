/*
 * Puts a new entry at the front of one date's list in a date-keyed timeline map and makes that
 * date the first key. The three methods repeat these steps for TimelineEntry, FeedTimelineEntry
 * and PumpTimelineEntry, each copying the map and the list and returning a new map.
 */
package com.cyvafen.babytracker.domain.usecase

import com.cyvafen.dto.babytracker.feeding.FeedTimelineEntry
import com.cyvafen.dto.babytracker.feeding.PumpTimelineEntry
import com.cyvafen.model.track.v2.TimelineEntry

import java.time.LocalDate

class UpdateTimelineWithProgressUseCase {
    fun execute(
        date: LocalDate,
        entry: TimelineEntry,
        timelineEntries: Map<LocalDate, List<TimelineEntry>>
    ): MutableMap<LocalDate, List<TimelineEntry>> {
        val updatedTimelineEntries: MutableMap<LocalDate, List<TimelineEntry>> =
            timelineEntries.toMutableMap()
        // A date with no list yet starts empty, so the first entry on a new day still creates its
        // key.
        val currentDayList = updatedTimelineEntries[date]?.toMutableList() ?: mutableListOf()
        // Index 0 keeps the newest entry first: [b, a] plus c becomes [c, b, a].
        currentDayList.add(0, entry)

        // Insertion order makes date the first key, and the other dates follow in the input map's
        // order.
        val orderedMap = linkedMapOf<LocalDate, List<TimelineEntry>>()
        orderedMap[date] = currentDayList
        orderedMap.putAll(updatedTimelineEntries.filterKeys { key -> key != date })

        // toMutableMap copies into a LinkedHashMap, so this order survives the copy.
        return orderedMap.toMutableMap()
    }

    /**
     * Same steps as execute, for FeedTimelineEntry maps.
     */
    fun executeInBreastfeed(
        date: LocalDate,
        entry: FeedTimelineEntry,
        timelineEntries: Map<LocalDate, List<FeedTimelineEntry>>
    ): MutableMap<LocalDate, List<FeedTimelineEntry>> {
        val updatedTimelineEntries: MutableMap<LocalDate, List<FeedTimelineEntry>> =
            timelineEntries.toMutableMap()
        val currentDayList = updatedTimelineEntries[date]?.toMutableList() ?: mutableListOf()
        currentDayList.add(0, entry)

        val orderedMap = linkedMapOf<LocalDate, List<FeedTimelineEntry>>()
        orderedMap[date] = currentDayList
        orderedMap.putAll(updatedTimelineEntries.filterKeys { key -> key != date })

        return orderedMap.toMutableMap()
    }

    /**
     * Same steps as execute, for PumpTimelineEntry maps.
     */
    fun executeInPump(
        date: LocalDate,
        entry: PumpTimelineEntry,
        timelineEntries: Map<LocalDate, List<PumpTimelineEntry>>
    ): MutableMap<LocalDate, List<PumpTimelineEntry>> {
        val updatedTimelineEntries: MutableMap<LocalDate, List<PumpTimelineEntry>> =
            timelineEntries.toMutableMap()
        val currentDayList = updatedTimelineEntries[date]?.toMutableList() ?: mutableListOf()
        currentDayList.add(0, entry)

        val orderedMap = linkedMapOf<LocalDate, List<PumpTimelineEntry>>()
        orderedMap[date] = currentDayList
        orderedMap.putAll(updatedTimelineEntries.filterKeys { key -> key != date })

        return orderedMap.toMutableMap()
    }
}
