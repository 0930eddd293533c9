package com.cyvafen.mappers.initialassessment

import com.cyvafen.dto.initialassessment.AreaSkills
import com.cyvafen.dto.initialassessment.Skill
import com.cyvafen.model.milestones.v2.response.InitialAssessment

/**
 * Transforms a initialAssessmentAreaDto dto to a [AreaSkills] entity
 */
internal fun InitialAssessment.Area.toPendingSkills(): AreaSkills {
    // Skills keep their source order. totalSkills is copied from the area, not counted from this
    // list, so the two can differ.
    val skills = mutableListOf<Skill>()
    this.skills.forEach {
        skills.add(it.toPendingSkill())
    }
    return AreaSkills(
        id = this.id,
        skills = skills,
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
