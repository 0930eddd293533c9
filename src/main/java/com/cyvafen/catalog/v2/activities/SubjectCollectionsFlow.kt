/*
 * Turns a flow of subject-collection results into plain lists by wrapping each downstream
 * collector in SubjectCollectionsFlowCollector.
 */
package com.cyvafen.catalog.v2.activities

import com.cyvafen.dto.catalog.SubjectCollection
import kotlin.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SubjectCollectionsFlow(
    private val flow: Flow<Result<List<SubjectCollection>>>
): Flow<List<SubjectCollection>> {

    /**
     * Each collect starts a new collection of the wrapped flow.
     */
    override suspend fun collect(collector: FlowCollector<List<SubjectCollection>>) {
        flow.collect(SubjectCollectionsFlowCollector(collector))
    }

}
