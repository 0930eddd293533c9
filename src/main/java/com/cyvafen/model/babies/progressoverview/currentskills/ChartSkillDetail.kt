/*
 * Wrapper that carries exactly one Skill value in its skill property.
 */
package com.cyvafen.model.babies.progressoverview.currentskills

data class ChartSkillDetail(
    val skill: Skill,
)
