/*
 * Wraps the throwable in Result.failure and emits it downstream as a failed track result.
 */
package com.cyvafen.babytracker

import com.cyvafen.model.track.TrackResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<Result<TrackResponse>>.emitGrowthFailure(
    e: Throwable
) {
    emit(Result.failure(e))
}
