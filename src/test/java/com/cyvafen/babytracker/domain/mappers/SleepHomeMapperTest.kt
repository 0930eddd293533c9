/*
 * Tests processSleepEntries, which groups backend sleep items by the local day they start on,
 * shows a running sleep timer first, formats durations and averages, and builds graph entries.
 * Sleep items are built from local times turned into the UTC strings the backend sends, so the
 * expected day keys hold in any time zone.
 */
package com.cyvafen.babytracker.domain.mappers

import com.cyvafen.model.track.v2.BabyTrackerDuration
import com.cyvafen.model.track.v2.SleepItemResponse
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SleepHomeMapperTest {

    private val utc = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    /** A local date time as the backend sends it: UTC, "yyyy-MM-dd HH:mm:ss". */
    private fun utcString(local: LocalDateTime): String =
        local.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).format(utc)

    /**
     * Every item reports 1 h 30 min slept whatever its start and end, so the listed durationTime
     * comes from timeSlept.
     */
    private fun sleep(id: Int, start: LocalDateTime, end: LocalDateTime?) = SleepItemResponse(
        healthCheckId = id,
        startedAt = utcString(start),
        endedAt = end?.let { utcString(it) },
        timeSlept = BabyTrackerDuration(1, 30, 0),
        healthCheckMood = null,
        wakeWindow = null,
        notes = null,
        displayedAt = null,
        createdAt = null,
        updatedAt = null,
    )

    @Test
    fun finishedSleepsGoToTheirStartDayAndARunningTimerIsShownFirst() {
        val day = LocalDateTime.now().toLocalDate().minusDays(2)
        val range = day.atStartOfDay() to day.plusDays(1).atTime(23, 59)
        // followUpEntryId below takes this local 23:00 as epoch millis and stands for the running
        // timer.
        val timerStart = day.atTime(23, 0)

        val dto = processSleepEntries(
            entries = listOf(
                sleep(1, day.atTime(9, 0), day.atTime(10, 30)),
                sleep(2, day.atTime(13, 0), null),
            ),
            requestedRange = range,
            averageFallAsleep = BabyTrackerDuration(2, 0, 0),
            averageSleepDuration = BabyTrackerDuration(0, 45, 0),
            followUpEntryId = timerStart.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
            disableFollowUpButton = true,
            percentualChange = 5400.0,
        )

        val entries = dto.timelineEntries.getValue(day)
        // There are two entries: the timer's in-progress item and sleep 1; sleep 2, which has no
        // end, is not among them.
        assertEquals(2, entries.size)
        assertTrue(entries.first().isInProgress)
        assertEquals(1, entries[1].id)
        assertEquals("1 hrs 30 min", entries[1].durationTime)
        // averageSleepDuration feeds avgNapDurations and averageFallAsleep feeds avgWakeWindows,
        // as this assert and the next show.
        assertEquals("45 min", dto.avgNapDurations)
        assertEquals("2 hrs 0 min", dto.avgWakeWindows)
        assertTrue(dto.graphEntries.isNotEmpty())
    }
}
