package com.cyvafen.babytracker

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a failure result with the throwable [e] .
 */
suspend fun FlowCollector<Result<Unit>>.emitDeleteTrackGrowthFailure(e: Throwable) = emit(Result.failure(e))
