package com.cyvafen.babytracker.domain.mappers

import com.cyvafen.dto.babytracker.BreastTimelineEntry
import com.cyvafen.dto.babytracker.feeding.FeedTimelineEntry
import com.cyvafen.model.track.v2.Duration
import com.cyvafen.utilitiesandroid.babytracker.FeedType
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class FeedHealthCheckMapperTest {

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
    private val entries: Map<LocalDate, List<FeedTimelineEntry>> = mapOf(
        today.minusDays(1) to listOf(breastEntry(1, today.minusDays(1).atTime(8, 0))),
        today to listOf(breastEntry(2, today.atTime(0, 0)), breastEntry(3, today.atTime(0, 1))),
    )

    private fun timerStartedToday(): Long =
        today.atTime(0, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Test
    fun runningBreastTimerAddsInProgressEntryAndSortsNewestFirst() {
        val result = validateInProgress(entries, timerStartedToday(), FeedType.BREASTFEED)

        assertEquals(listOf(today, today.minusDays(1)), result.keys.toList())
        val todays = result.getValue(today)
        assertEquals(3, todays.size)
        assertTrue((todays.first() as BreastTimelineEntry).inProgress)
        assertEquals(listOf(3, 2), todays.drop(1).map { it.id })
    }

    @Test
    fun bottleViewOrNoTimerKeepsEntriesAsGiven() {
        assertSame(entries, validateInProgress(entries, timerStartedToday(), FeedType.BOTTLE_FEED))
        assertSame(entries, validateInProgress(entries, null, FeedType.BREASTFEED))
    }
}
