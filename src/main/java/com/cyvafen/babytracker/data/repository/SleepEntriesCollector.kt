/*
 * Turns each sleep history result into sleep home data and emits plain DTOs rather than results.
 * Any failure or null response is replaced with a default SleepHomeDto, so downstream never
 * receives an error.
 */
package com.cyvafen.babytracker.data.repository

import com.cyvafen.babytracker.domain.dto.SleepHomeDto
import com.cyvafen.babytracker.domain.mappers.processSleepEntries
import com.cyvafen.model.track.v2.SleepHistoricalResponse
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDateTime

/**
 * Builds the sleep home data, falling back to an empty DTO on failure or missing data.
 * */
internal class SleepEntriesCollector(
    private val collector: FlowCollector<SleepHomeDto>,
    private val requestDateTimes: Pair<LocalDateTime, LocalDateTime>,
    private val startTimerInProgress: Long?,
) : FlowCollector<Result<SleepHistoricalResponse?>> {
    override suspend fun emit(value: Result<SleepHistoricalResponse?>) {
        // getOrNull maps both a failure and a successful null to null, and the elvis operator then
        // emits SleepHomeDto().
        collector.emit(
            value.getOrNull()?.run {
                // Inside run, the response is the receiver, so entries, avgWakeWindow,
                // avgNapDuration, historicalData and totalTimeSlept are read from it.
                processSleepEntries(
                    entries = entries,
                    requestedRange = requestDateTimes,
                    averageFallAsleep = avgWakeWindow,
                    averageSleepDuration = avgNapDuration,
                    followUpEntryId = startTimerInProgress,
                    disableFollowUpButton = historicalData.sleep,
                    percentualChange = totalTimeSlept
                )
            } ?: SleepHomeDto()
        )
    }
}
