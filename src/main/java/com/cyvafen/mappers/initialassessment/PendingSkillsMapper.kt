package com.cyvafen.mappers.initialassessment

import com.cyvafen.dto.initialassessment.AreaSkills
import com.cyvafen.dto.initialassessment.Skill
import com.cyvafen.model.milestones.v2.response.InitialAssessment

/**
 * Transforms a initialAssessmentAreaDto dto to a [AreaSkills] entity
 */
internal fun InitialAssessment.Area.toPendingSkills(): AreaSkills {
    // Skills keep their source order. progressSkills and totalSkills are copied from the area
    // (skills viewed and total), not counted from this list, so they can differ from its size.
    val skills = mutableListOf<Skill>()
    this.skills.forEach {
        skills.add(it.toPendingSkill())
    }
    return AreaSkills(
        id = this.id,
        skills = skills,
        progressSkills = this.totalSkillsViewed,
        totalSkills = this.totalSkills,
    )
}

/**
 * Transforms a initialAssessmentAreaDto skills object to a [Skill] entity
 */
internal fun InitialAssessment.Area.Skill.toPendingSkill(): Skill =
    Skill(
        idSkill = this.skillId,
    )
