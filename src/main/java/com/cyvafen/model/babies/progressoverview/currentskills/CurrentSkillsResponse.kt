/*
 * Response envelope whose data property holds one CurrentSkills object.
 */
package com.cyvafen.model.babies.progressoverview.currentskills

data class CurrentSkillsResponse(
    val data: CurrentSkills
)
