/*
 * Turns each Result of a possibly null InputStream into a Result of a File saved through the
 * repository. Failures pass downstream unchanged.
 */
package com.cyvafen.babytracker.data.repository

import java.io.File
import java.io.InputStream

import kotlinx.coroutines.flow.FlowCollector

class SolidsReportCollector(
    private val collector: FlowCollector<Result<File>>,
    private val repository: BabyTrackerRepositoryImplV2
) : FlowCollector<Result<InputStream?>> {

    override suspend fun emit(value: Result<InputStream?>) {
        val error = value.exceptionOrNull()
        val result= if(error != null){
            Result.failure(error)
        }else{
            // If upstream succeeds with null, the !! throws. That exception, and any from
            // savePdfFromUrl, leaves emit rather than becoming a failure Result.
            val file = repository.savePdfFromUrl(value.getOrThrow()!!)
            Result.success(file)
        }
        collector.emit(result)
    }
}
