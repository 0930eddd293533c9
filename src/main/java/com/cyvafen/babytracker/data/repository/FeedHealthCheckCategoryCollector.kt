/*
 * Maps each upstream Result of a nullable FeedCategory to a Result of a nullable
 * FeedHealthCheckCategory by calling toFeedHealthCheck with the feed type, in-progress timer id
 * and start-to-end range held in its fields. FeedHealthCheckCategoryFlow creates one per
 * collection, and it emits exactly one value downstream for every upstream value.
 */
package com.cyvafen.babytracker.data.repository

import com.cyvafen.dto.babytracker.FeedHealthCheckCategory
import com.cyvafen.babytracker.domain.mappers.toFeedHealthCheck
import com.cyvafen.model.track.v2.FeedCategory
import com.cyvafen.utilitiesandroid.babytracker.FeedType

import java.time.LocalDateTime

import kotlin.Result

import kotlinx.coroutines.flow.FlowCollector

class FeedHealthCheckCategoryCollector<T>(
    private val downstream: FlowCollector<Result<FeedHealthCheckCategory?>>,
    private val breastFeedType: FeedType,
    private val startTimerInProgress: Long?,
    private val startDateTime: LocalDateTime,
    private val endDateTime: LocalDateTime
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val result: Result<FeedCategory?> = value as Result<FeedCategory?>
        downstream.emit(
            if (result.isSuccess) {
                Result.success(
                    result.getOrNull()?.let {
                        it.toFeedHealthCheck(
                            feedType = breastFeedType,
                            activeEntryId = startTimerInProgress,
                            requestedRange = Pair(startDateTime, endDateTime)
                        )
                    }
                )
            } else {
                Result.failure(
                    exception = result.exceptionOrNull()!!
                )
            }
        )
    }
}
