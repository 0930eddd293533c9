/*
 * Turns a flow of featured-collection results into plain lists by wrapping each downstream
 * collector in FeaturedCollectionsFlowCollector.
 */
package com.cyvafen.catalog.v2.activities

import com.cyvafen.model.collections.FeaturedCollection
import kotlin.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FeaturedCollectionsFlow(
    private val flow: Flow<Result<List<FeaturedCollection>>>
): Flow<List<FeaturedCollection>> {

    /**
     * Each collect starts a new collection of the wrapped flow.
     */
    override suspend fun collect(collector: FlowCollector<List<FeaturedCollection>>) {
        flow.collect(FeaturedCollectionsFlowCollector(collector))
    }

}
