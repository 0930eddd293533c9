/*
 * Holds a mutable list of Skill values for a skills response.
 */
package com.cyvafen.model.milestones.response

data class SkillsDataListResponse(
    val skills: MutableList<Skill>
)
