/*
 * Unwraps each age-range result and forwards at most five entries downstream.
 */
package com.cyvafen.catalog.v2.activities

import com.cyvafen.model.catalog.v2.AgeRange
import kotlin.Result
import kotlinx.coroutines.flow.FlowCollector

internal class AgesFlowCollector(
    private val collector: FlowCollector<List<AgeRange>>
): FlowCollector<Result<List<AgeRange>>>{

    override suspend fun emit(value: Result<List<AgeRange>>) {
        // A failure becomes an empty list, so downstream gets a list, not an exception.
        val temp = value.getOrDefault(emptyList())
        // For example, 8 ranges forward the first 5 and 3 ranges forward all 3; subList gives a
        // view of the upstream list.
        collector.emit(
            if(temp.isNotEmpty()) temp.subList(0, minOf(5, temp.size)) else emptyList()
        )
    }

}
