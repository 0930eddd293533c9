/*
 * Turns each upstream stream result into a saved-file result: a successful stream goes to the
 * repository's savePdfFromUrl and the returned file is emitted, while an upstream failure is
 * re-emitted with the same throwable.
 */
package com.cyvafen.babytracker.data.repository

import java.io.File
import java.io.InputStream

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CreatePumpReportFlow(
    val upstream: Flow<Result<InputStream?>>,
    val repository: BabyTrackerRepositoryImplV2,
) : Flow<Result<File>> {
    override suspend fun collect(
        collector: FlowCollector<Result<File>>
    ) {
        // A successful but null stream throws from collect rather than emitting a failure.
        upstream.collect { result ->
            collector.emit(result.fold(
                onSuccess = { inputStream ->
                    val res = repository.savePdfFromUrl(inputStream!!)
                    Result.success(res)
                },
                onFailure = { throwable ->
                    Result.failure(throwable)
                }
            ))
        }
    }

}
