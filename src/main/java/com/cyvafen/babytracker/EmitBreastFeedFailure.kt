/*
 * Wraps the throwable in Result.failure and emits it into a flow of track responses.
 */
package com.cyvafen.babytracker

import com.cyvafen.model.track.TrackResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<Result<TrackResponse>>.emitBreastFeedFailure(
    e: Throwable
) {
    emit(Result.failure(e))
}
