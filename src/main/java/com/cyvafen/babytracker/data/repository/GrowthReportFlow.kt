/*
 * Adapts a flow of report stream results into a flow of saved file results without running
 * anything until collection. Each collect call runs the source once.
 */
package com.cyvafen.babytracker.data.repository

import java.io.File
import java.io.InputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps growth report streams to saved PDF files.
 * */
internal class GrowthReportFlow(
    private val source: Flow<Result<InputStream?>>,
    private val repository: BabyTrackerRepositoryImplV2,
) : Flow<Result<File?>> {
    override suspend fun collect(collector: FlowCollector<Result<File?>>) {
        // Every element reaches the downstream collector through a new GrowthReportCollector, and
        // errors thrown by the source propagate to the caller of collect.
        source.collect(GrowthReportCollector(
            collector = collector,
            repository = repository,
        ))
    }
}
