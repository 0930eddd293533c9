/*
 * Response model for a related skill; parentSkillId is typed Any?, so it accepts null or any JSON
 * value.
 */
package com.cyvafen.model.classrooms.response

data class RelatedSkill(
    val ageRange: String,
    val areaId: Int,
    val description: String,
    val id: Int,
    val image: String,
    val logoMobile: String,
    val parentSkillId: Any?,
    val title: String
)
