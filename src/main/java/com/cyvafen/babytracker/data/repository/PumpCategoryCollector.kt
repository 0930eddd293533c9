/*
 * Converts each pump category result into a pump health check result, using a fixed requested time
 * range and an optional in-progress timer id. Both are set at construction and reused for every
 * emission.
 */
package com.cyvafen.babytracker.data.repository

import com.cyvafen.babytracker.domain.mappers.toPumpHealthCheck
import com.cyvafen.dto.babytracker.PumpHealthCheckCategory
import com.cyvafen.model.track.v2.PumpCategory
import java.time.LocalDateTime
import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts pump categories into health check categories for the given time range.
 * */
internal class PumpCategoryCollector(
    private val collector: FlowCollector<Result<PumpHealthCheckCategory?>>,
    private val startDateTime: LocalDateTime,
    private val endDateTime: LocalDateTime,
    private val startTimerInProgress: Long?,
) : FlowCollector<Result<PumpCategory?>> {
    override suspend fun emit(value: Result<PumpCategory?>) {
        // A null category stays a successful null through the safe call. Otherwise the start and
        // end form the range pair, for example start 08:00 and end 20:00 give (08:00, 20:00).
        // startTimerInProgress may be null and is passed as followUpEntry.
        collector.emit(
            value.fold(
                onSuccess = { category ->
                    Result.success(
                        category?.toPumpHealthCheck(
                            requestedRange = startDateTime to endDateTime,
                            followUpEntry = startTimerInProgress,
                        )
                    )
                },
                onFailure = { exception -> Result.failure(exception) },
            )
        )
    }
}
