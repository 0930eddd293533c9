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
     * Failures pass through untouched. A null stream, or a failure while saving, gives a null
     * file (SavePdfFromUrlBlock).
     */
    override suspend fun emit(value: Result<InputStream?>) {
        collector.emit(value.map { SavePdfFromUrlBlock(it, repository)() })
    }
}
