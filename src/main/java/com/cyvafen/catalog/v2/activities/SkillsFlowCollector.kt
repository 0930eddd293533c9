/*
 * Unwraps each baby-skill result and forwards an empty list whenever the result is a failure.
 */
package com.cyvafen.catalog.v2.activities

import com.cyvafen.model.catalog.v2.BabySkill
import kotlin.Result
import kotlinx.coroutines.flow.FlowCollector

internal class SkillsFlowCollector(
    private val collector: FlowCollector<List<BabySkill>>
): FlowCollector<Result<List<BabySkill>>>{

    override suspend fun emit(value: Result<List<BabySkill>>) {
        // A successful list passes through unchanged and uncapped.
        collector.emit(
            value.getOrDefault(emptyList())
        )
    }

}
