/*
 * Exposes solid entry details as Result<SolidEntryDetail>. Every collect runs upstream through a
 * new SolidDetailCollector, which applies the mapping.
 */
package com.cyvafen.babytracker.data.repository

import com.cyvafen.babytracker.domain.dto.SolidEntryDetail
import com.cyvafen.model.track.v2.SolidEntryDetailResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SolidDetailFlow(
    private val upstream:  Flow<Result<SolidEntryDetailResponse>>,
): Flow<Result<SolidEntryDetail>> {
    override suspend fun collect(collector: FlowCollector<Result<SolidEntryDetail>>) {
        upstream.collect(
            SolidDetailCollector(collector)
        )
    }
}
