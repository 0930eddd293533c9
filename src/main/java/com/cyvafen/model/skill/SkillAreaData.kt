/*
 * Groups a baby id and status values with that baby's list of areas.
 */
package com.cyvafen.model.skill

data class SkillAreaData(
    val babyId: Int,
    val current: String,
    val inAge: Int,
    val isSkipped: Boolean,
    val areas: List<Area>
)
