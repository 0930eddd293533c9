/*
 * Lets a collector report a caught error as a failed Unit result.
 */
package com.cyvafen.babytracker.data.repository

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<Unit>>.handleDeletePreviousReportsError(e: Throwable) {
    emit(Result.failure(e))
}
