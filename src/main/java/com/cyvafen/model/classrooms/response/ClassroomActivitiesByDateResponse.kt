/*
 * Groups one day's skill programme activities with a single materials object, keeping activity
 * dates as raw strings.
 */
package com.cyvafen.model.classrooms.response

data class ClassroomActivitiesByDateResponse(
    val id: Int,
    val firstActivityOn: String,
    val lastActivityOn: String,
    val day: String,
    val dayNumber: Int,
    val skillProgrammeActivities: List<ClassroomSkillProgrammeActivity>,
    val materials: ClassroomMaterials
)
