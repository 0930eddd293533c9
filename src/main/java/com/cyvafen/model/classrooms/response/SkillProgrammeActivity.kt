/*
 * Programme activity entry holding a nullable Activity and a nullable CustomActivity, with
 * completion and mandatory flags.
 */
package com.cyvafen.model.classrooms.response

data class SkillProgrammeActivity(
    val activity: Activity?,
    val complete: Boolean,
    val customActivity: CustomActivity?,
    val id: Int,
    val mandatory: Boolean
)
