/*
 * Groups one numbered day's skill activities. Gson reads skillActivities from the
 * skill_programme_activities key.
 */
package com.cyvafen.model.classrooms

import com.google.gson.annotations.SerializedName

data class DayPlan(
        val dayNumber: Int,
        val day: String,
        @SerializedName("skill_programme_activities")
        val skillActivities: List<SkillActivity>
)
