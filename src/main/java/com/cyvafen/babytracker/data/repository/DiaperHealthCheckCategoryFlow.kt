/*
 * Maps each upstream diaper category result to a health-check category built for the fixed
 * start-to-end window given at construction; failures pass through unchanged, and the same window
 * is used for every element.
 */
package com.cyvafen.babytracker.data.repository

import com.cyvafen.babytracker.domain.mappers.toDiaperHealthCheck
import com.cyvafen.dto.babytracker.diaper.DiaperHealthCheckCategory
import com.cyvafen.model.track.v2.DiaperCategory

import java.time.LocalDateTime

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DiaperHealthCheckCategoryFlow(
    private val upstream: Flow<Result<DiaperCategory?>>,
    private val startDateTime: LocalDateTime,
    private val endDateTime: LocalDateTime,
) : Flow<Result<DiaperHealthCheckCategory?>> {
    override suspend fun collect(
        collector: FlowCollector<Result<DiaperHealthCheckCategory?>>
    ) {

        upstream.collect { result ->
            collector.emit(result.map {
                // A null category stays null, so a success with no data emits a successful null.
                it?.toDiaperHealthCheck(startDateTime to endDateTime)
            })
        }

    }

}
