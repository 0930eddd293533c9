/*
 * Root of a nested model: classroom status, first and last activity strings, a GroupSkillProgramme
 * and one DayPlan. Gson fills groupSkillConfiguration from the snake_case key in its annotation.
 */
package com.cyvafen.model.classrooms

import com.google.gson.annotations.SerializedName

data class ClassroomsDap(
    val id: Int,
    val firstActivityOn: String,
    val lastActivityOn: String,
    val status: String,
    @SerializedName("group_skill_programme_configuration")
    val groupSkillConfiguration: GroupSkillProgramme,
    val days: DayPlan,
)
