/*
 * Converts a skill-service Skill into an IASkill so the questionnaire can show it like an
 * assessment skill. The two Double and two Int arguments with no source in Skill are set to zero.
 * Each milestone is copied field by field into a new Milestone.
 */
package com.cyvafen.initialassessment.milestones

import com.cyvafen.model.initialassessment.IASkill
import com.cyvafen.model.skill.Milestone
import com.cyvafen.model.skill.Skill

fun skillToIASkill(skill: Skill): IASkill =
    IASkill(
        skill.id,
        skill.areaId,
        skill.title,
        skill.description,
        0.0,
        0.0,
        0,
        0,
        skill.milestones.map { milestoneToIAMilestone(it) }
    )

fun milestoneToIAMilestone(milestone: Milestone): Milestone =
    Milestone(
        milestone.id,
        milestone.age,
        milestone.skillId,
        milestone.master,
        milestone.areaId,
        milestone.title,
        milestone.description,
        milestone.scienceFact,
        milestone.sourceData,
        milestone.parentSkillId,
        milestone.mediaJpg,
        milestone.mediaMp4,
        milestone.answer
    )
