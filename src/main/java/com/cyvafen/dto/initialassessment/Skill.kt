package com.cyvafen.dto.initialassessment

/**
 * A skill still pending in the initial assessment, by id.
 */
data class Skill(
    val idSkill: Int
)
