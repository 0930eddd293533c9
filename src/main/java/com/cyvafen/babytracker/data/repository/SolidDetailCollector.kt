/*
 * Converts each successful SolidEntryDetailResponse into a SolidEntryDetail and forwards it
 * downstream. An upstream failure is forwarded with its original exception.
 */
package com.cyvafen.babytracker.data.repository

import com.cyvafen.babytracker.domain.dto.SolidEntryDetail
import com.cyvafen.babytracker.domain.mappers.toSolidEntryDetail
import com.cyvafen.model.track.v2.SolidEntryDetailResponse

import kotlinx.coroutines.flow.FlowCollector

class SolidDetailCollector(
    private val collector: FlowCollector<Result<SolidEntryDetail>>
): FlowCollector<Result<SolidEntryDetailResponse>> {
    override suspend fun emit(value: Result<SolidEntryDetailResponse>) {
        // The mapper runs only for success values, and anything it throws propagates out of emit
        // unwrapped.
        collector.emit(value.map { solidEntryDetailResponse ->
            solidEntryDetailResponse.toSolidEntryDetail()
        })
    }
}
