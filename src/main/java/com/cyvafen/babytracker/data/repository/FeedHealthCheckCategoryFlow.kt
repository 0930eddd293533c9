/*
 * Adapts a FeedCategory result flow into a FeedHealthCheckCategory result flow by collecting the
 * upstream through a new FeedHealthCheckCategoryCollector on every collect call, so the mapping
 * only happens while someone collects and each collector gets its own pass.
 */
package com.cyvafen.babytracker.data.repository

import com.cyvafen.dto.babytracker.FeedHealthCheckCategory
import com.cyvafen.model.track.v2.FeedCategory
import com.cyvafen.utilitiesandroid.babytracker.FeedType

import java.time.LocalDateTime

import kotlin.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FeedHealthCheckCategoryFlow(
    private val upstream: Flow<Result<FeedCategory?>>,
    private val breastFeedType: FeedType,
    private val startTimerInProgress: Long?,
    private val startDateTime: LocalDateTime,
    private val endDateTime: LocalDateTime
) : Flow<Result<FeedHealthCheckCategory?>> {

    override suspend fun collect(collector: FlowCollector<Result<FeedHealthCheckCategory?>>) {
        // The constructor values are handed on unchanged, with startDateTime and endDateTime
        // becoming the collector's requested range pair.
        upstream.collect(
            FeedHealthCheckCategoryCollector(
                downstream = collector,
                breastFeedType = breastFeedType,
                startTimerInProgress = startTimerInProgress,
                startDateTime = startDateTime,
                endDateTime = endDateTime
            )
        )
    }
}
