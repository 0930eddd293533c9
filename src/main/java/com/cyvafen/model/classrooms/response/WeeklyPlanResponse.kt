/*
 * Immutable record of a plan, bundling its days, programme configuration and status, with every
 * timestamp kept as a plain string.
 */
package com.cyvafen.model.classrooms.response

data class WeeklyPlanResponse(
    val createdAt: String,
    val days: List<Day>,
    val firstActivityOn: String,
    val groupSkillProgrammeConfiguration: GroupSkillProgrammeConfiguration,
    val id: Int,
    val lastActivityOn: String,
    val status: String,
    val updatedAt: String
)
