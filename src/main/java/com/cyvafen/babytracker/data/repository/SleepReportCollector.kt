/*
 * Turns each Result of a possibly null InputStream into a Result of a File saved through the
 * repository. Failures are forwarded unchanged.
 */
package com.cyvafen.babytracker.data.repository

import java.io.File
import java.io.InputStream

import kotlinx.coroutines.flow.FlowCollector

class SleepReportCollector(
    private val collector: FlowCollector<Result<File>>,
    private val repository: BabyTrackerRepositoryImplV2
) : FlowCollector<Result<InputStream?>> {

    override suspend fun emit(value: Result<InputStream?>) {
        val error = value.exceptionOrNull()
        val result= if(error != null){
            Result.failure(error)
        }else{
            // The !! throws when upstream succeeds with null. That exception, and any thrown by
            // savePdfFromUrl, escapes emit instead of becoming a failure Result.
            val file = repository.savePdfFromUrl(value.getOrThrow()!!)
            Result.success(file)
        }
        collector.emit(result)
    }
}
