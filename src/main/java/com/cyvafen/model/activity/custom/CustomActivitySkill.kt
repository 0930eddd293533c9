/*
 * Read-only skill record in which parentSkillId is the only nullable field, so every other field
 * must be given.
 */
package com.cyvafen.model.activity.custom

data class CustomActivitySkill (
    val id: Int,
    val areaId: Int,
    val ageRange: String,
    val parentSkillId: Int?,
    val title: String,
    val description: String,
    val image: String,
    val logoMobile: String
)
