/*
 * Tests two feed mappers. validateInProgress puts a running breastfeeding timer at the top of
 * today's timeline, and FeedCategory.toFeedHealthCheck turns backend feed entries into breast and
 * bottle timeline entries. Fixtures are built relative to today, so the day keys hold on any run
 * date. The backend's date-time strings are compared through convertUtcStringToLocalDateTime, the
 * same conversion the listed times are checked against.
 */
package com.cyvafen.babytracker.domain.mappers

import com.cyvafen.dto.babytracker.BottleTimelineEntry
import com.cyvafen.dto.babytracker.BreastTimelineEntry
import com.cyvafen.dto.babytracker.feeding.FeedTimelineEntry
import com.cyvafen.model.track.v2.Duration
import com.cyvafen.model.track.v2.FeedCategory
import com.cyvafen.model.track.v2.FeedDateTime
import com.cyvafen.model.track.v2.Feeding
import com.cyvafen.model.track.v2.HistoricalData
import com.cyvafen.model.track.v2.LastMeasurementUnit
import com.cyvafen.utilities.convertUtcStringToLocalDateTime
import com.cyvafen.utilitiesandroid.babytracker.FeedType
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedHealthCheckMapperTest {

    /**
     * Each breast entry lasts 20 minutes, matching its Duration, and is finished, with inProgress
     * false.
     */
    private fun breastEntry(id: Int, start: LocalDateTime) = BreastTimelineEntry(
        id = id,
        notes = null,
        startDateTime = start,
        endDateTime = start.plusMinutes(20),
        subtype = FeedType.BREASTFEED.type,
        inProgress = false,
        totalDuration = Duration(0, 20, 0),
        isRightBreastLastUsed = false,
    )

    private val today = LocalDate.now()
    /**
     * Yesterday holds one entry. Today holds entries at midnight and at one minute past, given
     * oldest first so that the order in the result shows the sort.
     */
    private val entries: Map<LocalDate, List<FeedTimelineEntry>> = mapOf(
        today.minusDays(1) to listOf(breastEntry(1, today.minusDays(1).atTime(8, 0))),
        today to listOf(breastEntry(2, today.atTime(0, 0)), breastEntry(3, today.atTime(0, 1))),
    )

    /**
     * Epoch millis of today's local midnight, the same instant as entry 2's start.
     */
    private fun timerStartedToday(): Long =
        today.atTime(0, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Test
    fun runningBreastTimerAddsInProgressEntryAndSortsNewestFirst() {
        val result = validateInProgress(entries, timerStartedToday(), FeedType.BREASTFEED)

        // Day keys come out newest first, although the input map lists yesterday first.
        assertEquals(listOf(today, today.minusDays(1)), result.keys.toList())
        val todays = result.getValue(today)
        assertEquals(3, todays.size)
        assertTrue((todays.first() as BreastTimelineEntry).inProgress)
        // After the in-progress entry, today's finished entries run newest first: 3 at 00:01, then
        // 2 at 00:00.
        assertEquals(listOf(3, 2), todays.drop(1).map { it.id })
    }

    @Test
    fun bottleViewOrNoTimerKeepsEntriesAsGiven() {
        // assertSame: for a bottle view, or with no timer start, the very same map instance comes
        // back, not a rebuilt one.
        assertSame(entries, validateInProgress(entries, timerStartedToday(), FeedType.BOTTLE_FEED))
        assertSame(entries, validateInProgress(entries, null, FeedType.BREASTFEED))
    }

    /**
     * Both breast sides share the start and end, and the last breast used is the right one, so a
     * mapped breast entry should report isRightBreastLastUsed.
     */
    private fun feed(id: Int, type: String, start: String, end: String) = FeedCategory.FeedEntry(
        id = id, startedAt = start, notes = "", displayedAt = start, createdAt = start, updatedAt = start,
        feedable = FeedCategory.FeedEntry.Feedable(
            leftBreastFeedDateTime = FeedDateTime(start, end), rightBreastFeedDateTime = FeedDateTime(start, end),
            lastBreastUsedToFeed = "Right breast", bottleFeedEndDateTime = end,
            bottleFeedType = FeedCategory.FeedEntry.Feedable.BottleFeedType("formula", "Formula"),
            localizedFeedType = type, feedType = type, duration = Duration(0, 20, 0),
        ),
    )

    @Test
    fun timelineKeepsOnlyTheBackendsBreastAndBottleEntries() {
        val day = today.minusDays(1)
        val category = FeedCategory(
            historicalData = HistoricalData(Feeding(breastFeed = true, bottleFeed = true)),
            entries = listOf(
                feed(1, "BreastFeeding", "$day 08:00:00", "$day 08:20:00"),
                feed(2, "BottleFeeding", "$day 10:00:00", "$day 10:20:00"),
                feed(3, "breastfeed", "$day 12:00:00", "$day 12:20:00"),
            ),
            lastFeedMeasurement = LastMeasurementUnit("milliliters", "ml"),
        )
        // The range runs from yesterday's start to tomorrow's start, so the fixtures fall inside
        // it after their UTC strings become local times.
        val listed = category.toFeedHealthCheck(FeedType.ALL, null, day.atStartOfDay() to today.plusDays(1).atStartOfDay())
            .timelineEntries.values.flatten()
        // Only ids 1 and 2 are listed; entry 3's feed type string differs from the other two in
        // case and spelling.
        assertEquals(listOf(1, 2), listed.map { it.id })
        assertTrue((listed[0] as BreastTimelineEntry).isRightBreastLastUsed)
        // The bottle subtype comes from the first field of BottleFeedType.
        assertEquals("formula", (listed[1] as BottleTimelineEntry).subtype)
    }

    @Test
    fun breastFeedOnOneSideIsListedWithThatSidesEnd() {
        val day = today.minusDays(1)
        val leftOnly = feed(1, "BreastFeeding", "$day 08:00:00", "$day 08:20:00")
            .let { it.copy(feedable = it.feedable.copy(rightBreastFeedDateTime = null)) }
        val category = FeedCategory(
            historicalData = HistoricalData(Feeding(breastFeed = true, bottleFeed = false)),
            entries = listOf(leftOnly),
            lastFeedMeasurement = LastMeasurementUnit("milliliters", "ml"),
        )
        val listed = category.toFeedHealthCheck(FeedType.ALL, null, day.atStartOfDay() to today.plusDays(1).atStartOfDay())
            .timelineEntries.values.flatten()
        assertEquals(listOf(1), listed.map { it.id })
        // With the right side null, the end time is the left side's end, converted from its UTC
        // string.
        assertEquals("$day 08:20:00".convertUtcStringToLocalDateTime(), (listed.single() as BreastTimelineEntry).endDateTime)
    }
}
