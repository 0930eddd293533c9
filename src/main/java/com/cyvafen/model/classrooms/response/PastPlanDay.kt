/*
 * Holds one day's skill programme activities together with its day string and day number.
 */
package com.cyvafen.model.classrooms.response

data class PastPlanDay(
    val day: String,
    val dayNumber: Int,
    val skillProgrammeActivities:  List<PastPlanSkillProgrammeActivity>,
)
