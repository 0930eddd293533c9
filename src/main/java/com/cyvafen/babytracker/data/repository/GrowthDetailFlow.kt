package com.cyvafen.babytracker.data.repository

import com.cyvafen.babytracker.domain.dto.GrowthDetailDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GrowthDetailFlow(private val upstream: Flow<*>, private val repository: BabyTrackerRepositoryImplV2) :
    Flow<Result<GrowthDetailDto>> {

    override suspend fun collect(collector: FlowCollector<Result<GrowthDetailDto>>) {
        // Every collect call re-collects upstream through a new GrowthDetailCollector, so this
        // flow is cold.
        upstream.collect(GrowthDetailCollector(downstream = collector, repository))
    }
}
