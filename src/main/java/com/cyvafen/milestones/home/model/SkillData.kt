/*
 * Wraps a Skill and an icon int, copying selected skill fields at construction; equals, hashCode
 * and toString use only the skill and icon.
 */
package com.cyvafen.milestones.home.model

import com.cyvafen.model.skill.Skill

class SkillData(private val skill: Skill, val icSkill: Int) {

    /**
     * Copied once when this object is built.
     */
    val id = skill.id

    val areaId = skill.areaId

    private val ageRange = skill.ageRange

    val title = skill.title

    private val description = skill.description

    private val activeMilestones = skill.activeMilestones

    private val completedMilestones = skill.completedMilestones

    private val percentile = skill.percentile

    private val icon = icSkill

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SkillData) return false

        if (skill != other.skill) return false
        return icSkill == other.icSkill
    }

    override fun hashCode(): Int {
        var result = skill.hashCode()
        // Combines with multiplier 31 to match equals: a skill hash of 2 and an icon of 5 give 67.
        result = 31 * result + icSkill
        return result
    }

    override fun toString(): String {
        return "SkillData(skill=$skill, icSkill=$icSkill)"
    }
}
