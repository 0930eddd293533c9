/*
 * Exposes an InputStream Result flow as a File Result flow: each collect call collects the
 * upstream through a new FeedReportCollector, which saves successful streams as files.
 */
package com.cyvafen.babytracker.data.repository

import java.io.File
import java.io.InputStream

import kotlin.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FeedReportFlow(
    private val upstream: Flow<Result<InputStream?>>,
    private val repository: BabyTrackerRepositoryImplV2
) : Flow<Result<File>> {

    override suspend fun collect(collector: FlowCollector<Result<File>>) {
        upstream.collect(
            FeedReportCollector(
                downstream = collector,
                repository = repository,
            )
        )
    }
}
