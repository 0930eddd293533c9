/*
 * Wraps a pump category flow so that collecting it yields health check categories. The range and
 * timer values passed here are applied unchanged to every element.
 */
package com.cyvafen.babytracker.data.repository

import com.cyvafen.dto.babytracker.PumpHealthCheckCategory
import com.cyvafen.model.track.v2.PumpCategory
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps pump categories to pump health check categories.
 * */
internal class PumpCategoryFlow(
    private val source: Flow<Result<PumpCategory?>>,
    private val startDateTime: LocalDateTime,
    private val endDateTime: LocalDateTime,
    private val startTimerInProgress: Long?,
) : Flow<Result<PumpHealthCheckCategory?>> {
    override suspend fun collect(collector: FlowCollector<Result<PumpHealthCheckCategory?>>) {
        // Each collect call collects the source again through a new PumpCategoryCollector, so
        // repeated collection repeats the upstream work.
        source.collect(
            PumpCategoryCollector(
                collector = collector,
                startDateTime = startDateTime,
                endDateTime = endDateTime,
                startTimerInProgress = startTimerInProgress,
            )
        )
    }
}
