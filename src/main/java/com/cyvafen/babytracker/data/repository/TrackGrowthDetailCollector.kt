/*
 * Converts successful EntryGrowthResponse values into GrowthDetailDto using the language read from
 * the repository's user preferences. Failures pass through unchanged.
 */
package com.cyvafen.babytracker.data.repository

import com.cyvafen.babytracker.domain.dto.GrowthDetailDto
import com.cyvafen.babytracker.domain.mappers.toTrackGrowthDetailDto
import com.cyvafen.model.track.v2.EntryGrowthResponse

import kotlinx.coroutines.flow.FlowCollector

class TrackGrowthDetailCollector(
    private val collector: FlowCollector<Result<GrowthDetailDto>>,
    private val repository: BabyTrackerRepositoryImplV2
) : FlowCollector<Result<EntryGrowthResponse>> {
    override suspend fun emit(value: Result<EntryGrowthResponse>) {
        // The language is read inside map, so it is fetched only for successes and freshly on each
        // emission. A change between emissions therefore affects later values.
        collector.emit(value.map { response ->
            response.toTrackGrowthDetailDto(repository.userPrefsV2.getLanguage())
        })
    }
}
