/*
 * Holds one percentile value, used as the data field of SaveSkillMilestoneAnswersResponse.
 */
package com.cyvafen.model.skill

data class SaveSkillMilestoneAnswersData(
    val percentile: Double
)
