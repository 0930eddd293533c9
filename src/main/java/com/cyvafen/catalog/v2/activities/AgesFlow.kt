/*
 * Turns a flow of age-range results into a flow of plain lists by passing each upstream value
 * through AgesFlowCollector.
 */
package com.cyvafen.catalog.v2.activities

import com.cyvafen.model.catalog.v2.AgeRange
import kotlin.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AgesFlow(
    private val flow: Flow<Result<List<AgeRange>>>
): Flow<List<AgeRange>> {

    /**
     * Each collect starts a new collection of the wrapped flow.
     */
    override suspend fun collect(collector: FlowCollector<List<AgeRange>>) {
        flow.collect(AgesFlowCollector(collector))
    }

}
