/*
 * Turns the data source's per-area skill summaries into pairs of area id and skill tags, and
 * passes failures through in the same Result wrapper.
 */
package com.cyvafen.initialassessment.ia.summary

import com.cyvafen.interactors.skills.AreasSkillDataSource
import com.cyvafen.model.skill.ProgressSummary
import com.cyvafen.model.skill.SkillTag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SummaryRepository(
    private val areasSkillDataSource: AreasSkillDataSource
) {

    private val skillsOrderList = listOf(
        SkillTag.MASTERED.id,
        SkillTag.ON_TRACK.id,
        SkillTag.CONTINUE_REINFORCE.id
    )

    /**
     * Each upstream emission maps to exactly one output emission, in order, and nothing runs until
     * the flow is collected.
     */
    fun areasSkillSummary(): Flow<Result<List<Pair<Int, List<ProgressSummary.Area.SkillTag>>>>> =
        areasSkillDataSource.getAreasSkillSummary().map { response ->
            response.fold(
                onSuccess = { source ->
                    Result.success(
                        source.map { area ->
                            area.id to area.skillTags
                        }
                    )
                },
                onFailure = { source ->
                    Result.failure(source)
                }
            )
        }
}
