/*
 * Wraps a percentile payload under data, and a helper builds one without any other input.
 */
package com.cyvafen.model.skill

data class SaveSkillMilestoneAnswersResponse(
    val data: SaveSkillMilestoneAnswersData
)

/**
 * For example, 75.0 yields a response whose data.percentile is 75.0.
 */
fun fakeSaveSkillMilestoneAnswersResponse(percentile: Double): SaveSkillMilestoneAnswersResponse {
    return SaveSkillMilestoneAnswersResponse(
        SaveSkillMilestoneAnswersData(percentile)
    )
}
