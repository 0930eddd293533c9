/*
 * Turns a feed category's entries into the data for a feeding health-check screen: a day-grouped
 * timeline of sessions, coloured graph segments limited to a requested window, and summary flags.
 * toFeedHealthCheck drives it, building graph segments through getDateTimeRanges,
 * getTrackerEntries and graphColorByFeedSubtype, and timeline items through
 * createFeedTimelineEntry before validateInProgress adjusts them. The graph and timeline paths
 * read the same entries independently, so an entry of unknown feed type can still add graph
 * segments while being left out of the timeline.
 */
package com.cyvafen.babytracker.domain.mappers

import com.cyvafen.babytracker.utils.extension.isMetricSystem
import com.cyvafen.dto.babytracker.BottleTimelineEntry
import com.cyvafen.dto.babytracker.BreastTimelineEntry
import com.cyvafen.dto.babytracker.FeedHealthCheckCategory
import com.cyvafen.dto.babytracker.feeding.FeedTimelineEntry
import com.cyvafen.model.track.v2.Duration
import com.cyvafen.model.track.v2.FeedCategory
import com.cyvafen.model.track.v2.TrackerEntry
import com.cyvafen.utilities.convertUtcStringToLocalDateTime
import com.cyvafen.utilities.findExtremeDateTime
import com.cyvafen.utilities.localDateTimesBetweenRange
import com.cyvafen.utilities.longDateToLocalDate
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.babytracker.FeedSubtype
import com.cyvafen.utilitiesandroid.babytracker.FeedType
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * Averages, totals and the last measurement are passed through from the category as they stand;
 * only the timeline, graph and flags are computed here.
 */
fun FeedCategory.toFeedHealthCheck(
    feedType: FeedType,
    activeEntryId: Long?,
    requestedRange: Pair<LocalDateTime, LocalDateTime>,
): FeedHealthCheckCategory {
    // Graph segments come from the raw entries rather than the timeline, and only those lying
    // fully inside requestedRange survive.
    val dateTimeRanges = getDateTimeRanges(entries, requestedRange, feedType)
    // Entries that match neither the breastfeed nor the bottle alternative yield null and are
    // dropped here.
    val feedTimelineEntries = entries.mapNotNull { entry -> entry.createFeedTimelineEntry() }
    // Days are keyed by each session's start, so a session that runs past midnight stays under the
    // day it began.
    val finalTimelineEntries = validateInProgress(
        feedTimelineEntries.groupBy { it.startDateTime.toLocalDate() },
        activeEntryId,
        feedType,
    )

    return FeedHealthCheckCategory(
        avgQuantityPerSession = averageQuantityPerSession,
        avgTimePerSession = averageTimePerSession,
        totalSessions = totalSessions,
        totalConsumedAmount = totalConsumedAmount,
        timelineEntries = finalTimelineEntries,
        graphEntries = dateTimeRanges,
        hasHistoricalData = when (feedType) {
            // Each feed type reads its own history flag, and ALL is true when either kind has
            // history; showShareButton ignores the selected type.
            FeedType.BREASTFEED -> historicalData.feeding.breastFeed
            FeedType.BOTTLE_FEED -> historicalData.feeding.bottleFeed
            FeedType.ALL -> historicalData.feeding.breastFeed || historicalData.feeding.bottleFeed
        },
        showShareButton = historicalData.feeding.breastFeed || historicalData.feeding.bottleFeed,
        showInMetricSystem = lastFeedMeasurement.isMetricSystem(),
    )
}

// Inserts an in-progress breastfeed placeholder on its day and orders days and entries newest first.
@Suppress("NestedBlockDepth")
fun validateInProgress(
    entries: Map<LocalDate, List<FeedTimelineEntry>>,
    activeEntryId: Long?,
    feedType: FeedType,
): Map<LocalDate, List<FeedTimelineEntry>> {
    // Bottle-only views never get a placeholder, since the in-progress entry built below is always
    // a breastfeed.
    if (feedType != FeedType.BOTTLE_FEED) {
        // With no active id, or one at or below zero, the map is returned as given, without the
        // newest-first ordering applied below.
        if (activeEntryId != null && activeEntryId > 0) {
            // The lists are copied into mutable ones so the insert leaves the caller's map and
            // lists unchanged.
            val mutableMap = entries.mapValues { it.value.toMutableList() }.toMutableMap()
            // The active id itself is converted to the day key, so the placeholder goes under that
            // day rather than necessarily under today.
            val currentDate = activeEntryId.longDateToLocalDate()
            // The placeholder has id 0, no end, zero duration and starts now, so after sorting it
            // heads its day unless another entry there starts later than now.
            val currentEntry = BreastTimelineEntry(
                id = 0,
                notes = null,
                startDateTime = LocalDateTime.now(),
                endDateTime = null,
                subtype = FeedType.BREASTFEED.type,
                inProgress = true,
                totalDuration = Duration(0, 0, 0),
                isRightBreastLastUsed = false,
            )
            // An existing day gets the placeholder prepended; a missing day gets a new one-element
            // list.
            mutableMap[currentDate]?.add(0, currentEntry) ?: run {
                mutableMap[currentDate] = mutableListOf(currentEntry)
            }
            // The reversed comparator puts later days first, so day 5 comes before day 3.
            val sortedMap = mutableMap.toSortedMap { a, b -> b.compareTo(a) }
            return sortedMap.mapValues { (_, sameDateEntries) ->
                sameDateEntries.sortedWith { a, b ->
                    b.startDateTime.compareTo(a.startDateTime)
                }
            }
        }
    }
    return entries
}

/**
 * Every entry whose type is not the bottle alternative is handled as a breastfeed, so an unknown
 * type only adds segments if it carries breast side times.
 */
private fun getDateTimeRanges(
    entries: List<FeedCategory.FeedEntry>,
    rangeDate: Pair<LocalDateTime, LocalDateTime>,
    objective: FeedType,
): List<TrackerEntry> {
    val ranges: MutableList<TrackerEntry> = mutableListOf()
    entries.forEach { feedTrackEntry ->
        when (feedTrackEntry.feedable.feedType) {
            FeedType.BOTTLE_FEED.alternative -> {
                val startDateTime = feedTrackEntry.startedAt.convertUtcStringToLocalDateTime()
                // A bottle entry needs an end time and a food type; the non-null assertions throw
                // without them.
                val endDateTime =
                    feedTrackEntry.feedable.bottleFeedEndDateTime!!.convertUtcStringToLocalDateTime()
                val listOfPairs =
                    getTrackerEntries(startDateTime, endDateTime, rangeDate) {
                        Colors.toHex(
                            graphColorByFeedSubtype(
                                feedTrackEntry.feedable.bottleFeedType?.foodType!!,
                                objective,
                            ),
                        )
                    }
                ranges.addAll(listOfPairs)
            }

            // One entry can have different types of breast entries
            else -> {
                // Each breast side is segmented on its own, and a side lacking a start or an end
                // adds nothing; left segments precede right ones.
                val listOfPairsLast =
                    getTrackerEntries(
                        feedTrackEntry.feedable.leftBreastFeedDateTime?.startedAt?.convertUtcStringToLocalDateTime(),
                        feedTrackEntry.feedable.leftBreastFeedDateTime?.endedAt?.convertUtcStringToLocalDateTime(),
                        rangeDate,
                    ) {
                        Colors.toHex(graphColorByFeedSubtype(FeedSubtype.LEFT_BREAST.value, objective))
                    }
                val listOfPairsCurrent =
                    getTrackerEntries(
                        feedTrackEntry.feedable.rightBreastFeedDateTime?.startedAt?.convertUtcStringToLocalDateTime(),
                        feedTrackEntry.feedable.rightBreastFeedDateTime?.endedAt?.convertUtcStringToLocalDateTime(),
                        rangeDate,
                    ) {
                        Colors.toHex(
                            graphColorByFeedSubtype(
                                FeedSubtype.RIGHT_BREAST.value,
                                objective,
                            ),
                        )
                    }

                ranges.addAll(listOfPairsLast + listOfPairsCurrent)
            }
        }
    }
    return ranges
}

/**
 * Returns nothing when either end is missing or both are equal; otherwise the span is split by
 * localDateTimesBetweenRange, and only pieces wholly inside filterRange are kept, so a piece
 * crossing either bound is dropped rather than trimmed.
 */
private fun getTrackerEntries(
    startDateTime: LocalDateTime?,
    endDateTime: LocalDateTime?,
    filterRange: Pair<LocalDateTime, LocalDateTime>,
    block: () -> String,
) = if (startDateTime != null && endDateTime != null && startDateTime != endDateTime) {
    localDateTimesBetweenRange(
        startDateTime,
        endDateTime,
    ).filter { pairRange ->
        (pairRange.first >= filterRange.first) && (pairRange.second <= filterRange.second)
    }.map { pair ->
        TrackerEntry(
            color = block(),
            start = pair.first,
            end = pair.second,
        )
    }
} else {
    emptyList()
}

/**
 * Under ALL the chart only tells breast from bottle: both sides share one colour and every bottle
 * subtype gets another.
 */
private fun graphColorByFeedSubtype(subtype: String, objective: FeedType) =
    when (objective) {
        FeedType.ALL -> {
            val colorToSet =
                if (subtype == FeedSubtype.LEFT_BREAST.value || subtype == FeedSubtype.RIGHT_BREAST.value) {
                    Colors.driedGoldenRod
                } else {
                    Colors.snugYellow
                }
            colorToSet
        }

        else -> {
            // In single-type views left breast and formula share a colour, right breast and other
            // share another, breast milk has its own, and any unrecognised subtype falls back to
            // the left-breast colour.
            when (subtype) {
                FeedSubtype.LEFT_BREAST.value,
                FeedSubtype.FORMULA.value,
                -> Colors.mirabelleYellow

                FeedSubtype.RIGHT_BREAST.value,
                FeedSubtype.OTHER.value,
                -> Colors.snugYellow

                FeedSubtype.BREAST_MILK.value -> Colors.driedGoldenRod
                else -> Colors.mirabelleYellow
            }
        }
    }

/**
 * Yields null for any type other than the breastfeed or bottle alternatives, which is how
 * toFeedHealthCheck filters the timeline.
 */
@Suppress("NestedBlockDepth")
private fun FeedCategory.FeedEntry.createFeedTimelineEntry(): FeedTimelineEntry? {
    return when (this.feedable.feedType) {
        FeedType.BREASTFEED.alternative -> {
            // When only one side has an end time, that side's end time is used.
            val leftEnd = this.feedable.leftBreastFeedDateTime?.endedAt?.convertUtcStringToLocalDateTime()
            val rightEnd = this.feedable.rightBreastFeedDateTime?.endedAt?.convertUtcStringToLocalDateTime()
            // With both sides ended, findExtremeDateTime chooses between the two end times; with
            // neither ended, the end stays null.
            val fullDate = if (leftEnd != null && rightEnd != null) {
                findExtremeDateTime(
                    leftEnd,
                    rightEnd,
                    true,
                )
            } else {
                leftEnd ?: rightEnd
            }
            // subtype is always "left_breast"; isRightBreastLastUsed is true only when the last
            // breast used is "Right breast".
            BreastTimelineEntry(
                id = this.id,
                notes = notes,
                startDateTime = this.startedAt.convertUtcStringToLocalDateTime()!!,
                endDateTime = fullDate,
                subtype = "left_breast",
                inProgress = false,
                totalDuration = this.feedable.duration,
                isRightBreastLastUsed = this.feedable.lastBreastUsedToFeed == "Right breast",
                leftBreastDuration = this.feedable.durationLeftBreast,
                rightBreastDuration = this.feedable.durationRightBreast,
            )
        }

        FeedType.BOTTLE_FEED.alternative -> {
            // isMetricSystem is true only when the volume unit's measurement name is exactly "ml".
            BottleTimelineEntry(
                id = this.id,
                notes = notes,
                startDateTime = this.startedAt.convertUtcStringToLocalDateTime()!!,
                endDateTime = this.feedable.bottleFeedEndDateTime!!.convertUtcStringToLocalDateTime(),
                totalDuration = this.feedable.duration,
                inProgress = false,
                subtype = this.feedable.bottleFeedType?.foodType!!,
                isMetricSystem = this.feedable.volumeUnit?.measurement?.name == "ml",
                totalAmount = this.feedable.bottleFeedAmount,
            )
        }

        else -> null
    }
}
