package com.cyvafen.babytracker

import com.cyvafen.model.track.TrackResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a failure result with the throwable [e] .
 */
suspend fun FlowCollector<Result<TrackResponse>>.emitEditTrackNoteFailure(e: Throwable) = emit(Result.failure(e))
