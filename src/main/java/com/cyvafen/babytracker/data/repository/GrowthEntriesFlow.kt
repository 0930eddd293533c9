package com.cyvafen.babytracker.data.repository

import com.cyvafen.babytracker.domain.dto.GrowthHomeDto
import com.cyvafen.babytracker.utils.enums.GrowthType
import com.cyvafen.model.GenericPaginatedDataResponseV6
import com.cyvafen.model.track.v2.GrowthHistoricalResponse

import kotlin.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Custom flow wrapper for growth entries data retrieval with processing transformation.
 *
 * This flow wrapper encapsulates the logic for processing growth historical response data.
 *
 * @property upstream The source flow containing the response with growth entries
 * @property repository The repository instance containing the resource provider
 * @property currentGrowthType The type of growth measurement to process
 * @property isMetricSystem Whether to use metric system for conversions
 */
class GrowthEntriesFlow(
    private val upstream: Flow<Result<GenericPaginatedDataResponseV6<GrowthHistoricalResponse>?>>,
    private val repository: BabyTrackerRepositoryImplV2,
    private val currentGrowthType: GrowthType,
    private val isMetricSystem: Boolean?
) : Flow<Result<GrowthHomeDto>> {

    /**
     * Each collect wraps the given collector in a new one and re-collects upstream. Every upstream
     * item yields exactly one downstream item, either a success or a failure.
     */
    override suspend fun collect(collector: FlowCollector<Result<GrowthHomeDto>>) {
        upstream.collect(
            GrowthEntriesCollector(
                downstream = collector,
                repository = repository,
                currentGrowthType = currentGrowthType,
                isMetricSystem = isMetricSystem
            )
        )
    }
}
