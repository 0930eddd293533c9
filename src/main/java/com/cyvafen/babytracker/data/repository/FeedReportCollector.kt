/*
 * Converts each upstream Result carrying a feed report InputStream into a Result carrying the File
 * that repository.savePdfFromUrl returns, leaving failures as failures; FeedReportFlow creates one
 * per collection.
 */
package com.cyvafen.babytracker.data.repository

import java.io.File
import java.io.InputStream

import kotlin.Result

import kotlinx.coroutines.flow.FlowCollector

class FeedReportCollector<T>(
    private val downstream: FlowCollector<Result<File>>,
    private val repository: BabyTrackerRepositoryImplV2
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val result = value as Result<InputStream?>
        downstream.emit(
            result.exceptionOrNull()?.let {
                Result.failure(it)
            } ?: run {
                // A success holding a null stream throws from emit.
                Result.success(
                    repository.savePdfFromUrl(
                        stream = result.getOrThrow()!!
                    )
                )
            }
        )
    }
}
