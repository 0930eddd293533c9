package com.cyvafen.babytracker

import com.cyvafen.model.track.Historical
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a failure result with the throwable [e] .
 */
suspend fun FlowCollector<Result<Historical>>.emitGetAllChecksFailure(e: Throwable) = emit(Result.failure(e))
