/*
 * Pairs an id and mandatory and complete flags with a non-null PastPlanActivity and
 * PastPlanCustomActivity.
 */
package com.cyvafen.model.classrooms.response

data class PastPlanSkillProgrammeActivity(
    val id: Int,
    val mandatory: Boolean,
    val complete: Boolean,
    val activity: PastPlanActivity,
    val customActivity: PastPlanCustomActivity
)
