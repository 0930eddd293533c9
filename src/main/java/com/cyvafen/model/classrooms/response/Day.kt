/*
 * Pairs a day label and number with its activity list.
 */
package com.cyvafen.model.classrooms.response

data class Day(
    val day: String,
    val dayNumber: Int,
    val skillProgrammeActivities: List<SkillProgrammeActivity>
)
