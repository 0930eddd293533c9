/*
 * Maps each successful EntrySleepResponse to a TimelineEntry and forwards it. Failures pass on as
 * failures.
 */
package com.cyvafen.babytracker.data.repository

import com.cyvafen.babytracker.domain.mappers.toTimelineEntry
import com.cyvafen.model.track.v2.EntrySleepResponse
import com.cyvafen.model.track.v2.TimelineEntry

import kotlinx.coroutines.flow.FlowCollector

class SleepTrackDetailCollector(
    private val collector: FlowCollector<Result<TimelineEntry>>
): FlowCollector<Result<EntrySleepResponse>> {
    override suspend fun emit(value: Result<EntrySleepResponse>) {
        // Result.map runs toTimelineEntry only on success. An exception it throws is not wrapped
        // and escapes emit.
        collector.emit(value.map{ entrySleepResponse -> entrySleepResponse.toTimelineEntry()})
    }
}
