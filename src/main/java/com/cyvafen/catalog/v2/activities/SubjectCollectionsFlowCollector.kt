/*
 * Unwraps each subject-collection result and forwards an empty list whenever the result is a
 * failure.
 */
package com.cyvafen.catalog.v2.activities

import com.cyvafen.dto.catalog.SubjectCollection
import kotlin.Result
import kotlinx.coroutines.flow.FlowCollector

internal class SubjectCollectionsFlowCollector(
    private val collector: FlowCollector<List<SubjectCollection>>
): FlowCollector<Result<List<SubjectCollection>>>{

    override suspend fun emit(value: Result<List<SubjectCollection>>) {
        // A successful list passes through whole, with no cap on its size.
        collector.emit(
            value.getOrDefault(emptyList())
        )
    }

}
