/*
 * Adapts a stream of Result-wrapped sleep history responses into a stream of SleepHomeDto values.
 * Each collection is handed to a SleepEntriesCollector built with the request date range and the
 * optional timer start.
 */
package com.cyvafen.babytracker.data.repository

import com.cyvafen.babytracker.domain.dto.SleepHomeDto

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDateTime
import com.cyvafen.model.track.v2.SleepHistoricalResponse

class SleepEntriesFlow(
    private val upstream: Flow<Result<SleepHistoricalResponse?>>,
    private val requestDateTimes: Pair<LocalDateTime, LocalDateTime>,
    private val startTimerInProgress: Long?
) : Flow<SleepHomeDto> {

    override suspend fun collect(collector: FlowCollector<SleepHomeDto>) {
        // Each collect subscribes upstream again with a new collector, so the flow is cold.
        upstream.collect(
            SleepEntriesCollector(
                collector,
                requestDateTimes,
                startTimerInProgress
            )
        )
    }
}
