/*
 * Holds an id and two integer settings. Gson reads both settings from the snake_case keys named in
 * their annotations.
 */
package com.cyvafen.model.classrooms

import com.google.gson.annotations.SerializedName

data class GroupSkillProgramme(
        val id: Int,
        @SerializedName("skill_programmes_to_apply")
        val skillToApply: Int,
        @SerializedName("skill_programme_configuration_index")
        val skillConfigurationIndex: Int,
)
