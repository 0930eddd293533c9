/*
 * Wraps an upstream of report streams. Each collection of this flow runs upstream once through a
 * SleepReportCollector, which saves successful streams as files.
 */
package com.cyvafen.babytracker.data.repository

import java.io.File
import java.io.InputStream

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SleepReportFlow(
    private val upstream: Flow<Result<InputStream?>>,
    private val repository: BabyTrackerRepositoryImplV2
) : Flow<Result<File>> {

    override suspend fun collect(collector: FlowCollector<Result<File>>) {
        upstream.collect(SleepReportCollector(collector, repository))
    }
}
