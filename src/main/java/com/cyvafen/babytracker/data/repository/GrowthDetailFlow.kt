package com.cyvafen.babytracker.data.repository

import com.cyvafen.babytracker.domain.dto.GrowthDetailDto
import com.cyvafen.model.track.v2.EntryGrowthResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GrowthDetailFlow(private val upstream: Flow<Result<EntryGrowthResponse>>, private val repository: BabyTrackerRepositoryImplV2) :
    Flow<Result<GrowthDetailDto>> {

    override suspend fun collect(collector: FlowCollector<Result<GrowthDetailDto>>) {
        // Every collect call re-collects upstream through a new TrackGrowthDetailCollector, so this
        // flow is cold.
        upstream.collect(TrackGrowthDetailCollector(collector, repository))
    }
}
