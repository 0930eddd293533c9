/*
 * Holds one skill record with area, age range and images; only parentSkillId may be null.
 */
package com.cyvafen.model.activity.player

data class ActivityPlayerSkill(
    val id: Int,
    val areaId: Int,
    val ageRange: String,
    val parentSkillId: Int?,
    val title: String,
    val description: String,
    val image: String,
    val logoMobile: String
)
