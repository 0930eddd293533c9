/*
 * Holds one area's skill list with a total count and a progress count; only progressSkills is var,
 * so it can change without a copy.
 */
package com.cyvafen.dto.initialassessment

data class AreaSkills (
    val id: Int,
    val skills: List<Skill>,
    var progressSkills: Int,
    val totalSkills: Int
)
