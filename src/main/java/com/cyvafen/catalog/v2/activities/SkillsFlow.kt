/*
 * Turns a flow of baby-skill results into plain lists by routing each value through
 * SkillsFlowCollector.
 */
package com.cyvafen.catalog.v2.activities

import com.cyvafen.model.catalog.v2.BabySkill
import kotlin.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SkillsFlow(
    private val flow: Flow<Result<List<BabySkill>>>
): Flow<List<BabySkill>> {

    /**
     * Each collect starts a new collection of the wrapped flow.
     */
    override suspend fun collect(collector: FlowCollector<List<BabySkill>>) {
        flow.collect(SkillsFlowCollector(collector))
    }

}
