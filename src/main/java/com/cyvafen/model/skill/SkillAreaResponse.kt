/*
 * Wraps SkillAreaData as the single data property of the response.
 */
package com.cyvafen.model.skill

data class SkillAreaResponse(
    val data: SkillAreaData
)
