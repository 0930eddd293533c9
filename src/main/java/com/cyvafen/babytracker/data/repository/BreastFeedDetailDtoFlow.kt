/*
 * Converts each successful breast-feed entry result from the upstream flow into a detail DTO using
 * the repository's language setting, emitting one result per upstream element and passing failures
 * along unchanged.
 */
package com.cyvafen.babytracker.data.repository

import com.cyvafen.babytracker.domain.dto.BreastFeedDetailDto
import com.cyvafen.babytracker.domain.mappers.toTrackBreastFeedDetailDto
import com.cyvafen.model.track.v2.EntryBreastFeedResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BreastFeedDetailDtoFlow(
    val upstream: Flow<Result<EntryBreastFeedResponse>>,
    val repository: BabyTrackerRepositoryImplV2,
) : Flow<Result<BreastFeedDetailDto>> {
    override suspend fun collect(collector: FlowCollector<Result<BreastFeedDetailDto>>) {
        upstream.collect { result ->
            collector.emit(result.map {
                // The language is looked up per element, not once.
                it.toTrackBreastFeedDetailDto(repository.userPrefsV2.language)
            })
        }
    }
}
