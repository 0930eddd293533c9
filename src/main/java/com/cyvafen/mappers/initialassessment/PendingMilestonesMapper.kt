package com.cyvafen.mappers.initialassessment

import com.cyvafen.dto.initialassessment.Milestone
import com.cyvafen.dto.initialassessment.Milestones
import com.cyvafen.model.milestones.v2.response.MilestoneSkill

/**
 * Transforms a initialAssessmentAreaDto skill to a [Milestones] entity
 */
internal fun MilestoneSkill.toPendingMilestones(): Milestones {
    val milestones = mutableListOf<Milestone>()
    skill.milestones.forEach { milestone ->
        milestones.add(milestone.toPendingMilestone())
    }
    return Milestones(
        skillId = skill.id,
        skillTitle = skill.title,
        areaId = skill.areaId,
        milestones = milestones,
    )
}

/**
 * Transforms a initialAssessmentAreaDto milestones object to a [Milestone] entity
 */
internal fun MilestoneSkill.Skill.Milestone.toPendingMilestone(): Milestone =
    Milestone(
        id = id,
        age = age,
        range = range,
        title = title,
        areaId = areaId,
        description = description,
        answer =
            if (answer.isNullOrEmpty()) {
                // A null or empty answer counts as unanswered and maps to false.
                false
            } else {
                // Only "yes", ignoring case and surrounding spaces, counts as true.
                // done below applies the same rule to a null answer.
                answer.trim().lowercase() == "yes"
            },
        skillId = skillId,
        scienceFact = scienceFact,
        master = master,
        acquisitionAgeMonths = acquisitionAgeMonths,
        acquisitionAgeWeeks = acquisitionAgeWeeks,
        done = answer?.trim()?.lowercase() == "yes",
        image = mediaJpg,
        video = mediaMp4,
        sourceData = sourceData,
    )
