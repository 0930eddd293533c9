/*
 * Wraps a pump entry flow so that collecting it yields pump detail DTOs built with the given unit
 * system.
 */
package com.cyvafen.babytracker.data.repository

import com.cyvafen.babytracker.domain.dto.PumpDetailDto
import com.cyvafen.model.track.v2.EntryPumpResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps pump entry responses to pump detail DTOs.
 * */
internal class PumpTrackDetailFlow(
    private val source: Flow<Result<EntryPumpResponse>>,
    private val repository: BabyTrackerRepositoryImplV2,
    private val isMetricSystem: Boolean,
) : Flow<Result<PumpDetailDto>> {
    override suspend fun collect(collector: FlowCollector<Result<PumpDetailDto>>) {
        // The source is collected again on every collect call, each time through a new
        // PumpTrackDetailCollector.
        source.collect(PumpTrackDetailCollector(
            collector = collector,
            repository = repository,
            isMetricSystem = isMetricSystem,
        ))
    }
}
