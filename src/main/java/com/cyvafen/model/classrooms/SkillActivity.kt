/*
 * Pairs an ActivityDap with its mandatory and complete flags in a DayPlan.
 */
package com.cyvafen.model.classrooms

data class SkillActivity(
        val id: Int,
        val mandatory: Boolean,
        val complete: Boolean,
        val activity: ActivityDap
)
