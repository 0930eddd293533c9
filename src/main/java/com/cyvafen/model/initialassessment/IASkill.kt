/*
 * Holds one skill's id, its area id, its name and description, its percentile and percentage
 * scores, its active and completed milestone counts, and its Milestone list.
 */
package com.cyvafen.model.initialassessment

import com.cyvafen.model.skill.Milestone

data class IASkill(
    val skillId: Int,
    val areaId: Int,
    val skillName: String,
    val skillDescription: String,
    val percentile: Double,
    val percentage: Double,
    val activeMilestones: Int,
    val completedMilestones: Int,
    val milestones: List<Milestone>
)
