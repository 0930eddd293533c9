/*
 * Unwraps each featured-collections result and forwards an empty list in place of a failure.
 */
package com.cyvafen.catalog.v2.activities

import com.cyvafen.model.collections.FeaturedCollection
import kotlin.Result
import kotlinx.coroutines.flow.FlowCollector

internal class FeaturedCollectionsFlowCollector(
    private val collector: FlowCollector<List<FeaturedCollection>>
): FlowCollector<Result<List<FeaturedCollection>>>{

    override suspend fun emit(value: Result<List<FeaturedCollection>>) {
        // A successful list passes through whole, unlike the age collector's five-item cap.
        collector.emit(
            value.getOrDefault(emptyList())
        )
    }

}
