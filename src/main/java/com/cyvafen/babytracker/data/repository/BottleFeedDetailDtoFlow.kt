/*
 * Adapts a stream of bottle-feed entry results into detail DTO results, converting each successful
 * response with the repository's language and the given unit flag, while failures pass through
 * untouched; nothing runs until collected.
 */
package com.cyvafen.babytracker.data.repository

import com.cyvafen.babytracker.domain.dto.BottleFeedDetailDto
import com.cyvafen.babytracker.domain.mappers.toTrackBottleFeedDetailDto
import com.cyvafen.model.track.v2.EntryBottleFeedResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BottleFeedDetailDtoFlow(
    val upstream: Flow<Result<EntryBottleFeedResponse>>,
    val repository: BabyTrackerRepositoryImplV2,
    val isMetricSystem: Boolean,
) : Flow<Result<BottleFeedDetailDto>> {
    override suspend fun collect(
        collector: FlowCollector<Result<BottleFeedDetailDto>>
    ) {
        // The language is read again for every element, not once per collection.
        upstream.collect { result ->
            collector.emit(result.map {
                it.toTrackBottleFeedDetailDto(
                    repository.userPrefsV2.language,
                    isMetricSystem
                )
            })
        }
    }
}
