/*
 * Exposes sleep entry details as Result<TimelineEntry>. Each collect subscribes upstream through a
 * new SleepTrackDetailCollector, which does the mapping.
 */
package com.cyvafen.babytracker.data.repository

import com.cyvafen.model.track.v2.EntrySleepResponse
import com.cyvafen.model.track.v2.TimelineEntry

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SleepTrackDetailFlow(
    private val upstream:  Flow<Result<EntrySleepResponse>>,
): Flow<Result<TimelineEntry>> {
    override suspend fun collect(collector: FlowCollector<Result<TimelineEntry>>) {
        upstream.collect(
            SleepTrackDetailCollector(collector)
        )
    }
}
