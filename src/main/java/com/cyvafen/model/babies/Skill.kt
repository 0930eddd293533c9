/*
 * Holds a skill's ids, texts, logos and two boolean flags; every field is non-null.
 */
package com.cyvafen.model.babies

data class Skill(
    val id: Int,
    val areaId: Int,
    val ageRange: String,
    val parentSkillId: String,
    val title: String,
    val description: String,
    val logoWeb: String,
    val logoMobile: String,
    val children: Boolean,
    val percentilAvailability: Boolean
)
