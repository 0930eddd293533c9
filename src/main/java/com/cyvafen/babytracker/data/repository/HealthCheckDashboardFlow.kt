/*
 * Wraps a dashboard response flow so that collecting it yields tracker option lists in place of
 * raw responses.
 */
package com.cyvafen.babytracker.data.repository

import com.cyvafen.model.track.v2.BabyTrackOptionWithDetails
import com.cyvafen.model.track.v2.HealthCheckDashboardResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps dashboard responses to lists of tracker options.
 * */
internal class HealthCheckDashboardFlow(
    private val source: Flow<Result<HealthCheckDashboardResponse>>,
    private val repository: BabyTrackerRepositoryImplV2,
) : Flow<Result<List<BabyTrackOptionWithDetails>>> {
    override suspend fun collect(collector: FlowCollector<Result<List<BabyTrackOptionWithDetails>>>) {
        // Collecting is cold. Each call collects the source again and feeds it through a fresh
        // HealthCheckDashboardCollector bound to this collector.
        source.collect(HealthCheckDashboardCollector(
            collector = collector,
            repository = repository,
        ))
    }
}
