/*
 * Turns the throwable into Result.failure and emits it to the track-response collector.
 */
package com.cyvafen.babytracker

import com.cyvafen.model.track.TrackResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<Result<TrackResponse>>.emitSleepFailure(
    e: Throwable
) {
    emit(Result.failure(e))
}
