package com.cyvafen.babytracker.data.repository

import java.io.File
import java.io.InputStream
import kotlinx.coroutines.flow.FlowCollector

/**
 * Saves each downloaded growth report stream as a PDF file and forwards the result.
 * */
internal class GrowthReportCollector(
    private val collector: FlowCollector<Result<File?>>,
    private val repository: BabyTrackerRepositoryImplV2,
) : FlowCollector<Result<InputStream?>> {
    /**
     * Failures pass through untouched. A null stream is still handed to savePdfFromUrl, and an
     * exception it throws escapes emit rather than becoming a failure.
     */
    override suspend fun emit(value: Result<InputStream?>) {
        collector.emit(value.map { repository.savePdfFromUrl(it) })
    }
}
