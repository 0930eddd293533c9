package com.cyvafen.babytracker.data.repository

import com.cyvafen.babytracker.domain.dto.GrowthHomeDto
import com.cyvafen.babytracker.domain.mappers.processGrowthEntries
import com.cyvafen.babytracker.utils.enums.GrowthType
import com.cyvafen.model.GenericPaginatedDataResponseV6
import com.cyvafen.model.track.v2.GrowthHistoricalResponse

import kotlin.Result

import kotlinx.coroutines.flow.FlowCollector

/**
 * Custom FlowCollector for processing growth entries from responses.
 *
 * This collector transforms GenericPaginatedDataResponseV6<GrowthHistoricalResponse> data into GrowthHomeDto,
 * falling back to an empty GrowthHomeDto when there is no data.
 *
 * @property downstream The downstream collector receiving processed results
 * @property repository The repository instance containing the resource provider
 * @property currentGrowthType The type of growth measurement to process
 * @property isMetricSystem Whether to use metric system for conversions
 */
class GrowthEntriesCollector<T>(
    private val downstream: FlowCollector<Result<GrowthHomeDto>>,
    private val repository: BabyTrackerRepositoryImplV2,
    private val currentGrowthType: GrowthType,
    private val isMetricSystem: Boolean?
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        val result = value as Result<GenericPaginatedDataResponseV6<GrowthHistoricalResponse>?>
        val processedResult = if (result.isSuccess) {
            // Errors thrown while processing entries are emitted as failures instead of ending
            // collection.
            try {
                val responseWrapper = result.getOrNull()

                // A successful null response becomes an empty GrowthHomeDto, not a failure.
                val processedDto =
                    responseWrapper?.let {
                        processGrowthEntries(
                            data = it.data,
                            metadata = it.meta,
                            resourceProvider = repository.resourceProvider,
                            currentGrowthType = currentGrowthType,
                            overrideIsMetricSystem = isMetricSystem
                        )
                    } ?: GrowthHomeDto()

                Result.success(processedDto)
            } catch (throwable: Throwable) {
                Result.failure(throwable)
            }
        } else {
            // A failed Result always holds an exception, so the !! cannot throw.
            Result.failure(result.exceptionOrNull()!!)
        }

        // Emitting outside the try means an exception from downstream propagates and is never
        // wrapped as a failure and emitted again.
        downstream.emit(processedResult)
    }
}
