/*
 * Describes an activity plan: its dates as strings, the baby age group, day counters, whether the
 * plan can change, its Day entries and whether the initial assessment was skipped.
 */
package com.cyvafen.model.dap.currentplan

data class ActivityPlan(
    val id: Int,
    val createdAt: String,
    val beginsAt: String,
    val endsAt: String,
    val babyAgeGroup: String,
    val currentDayIndex: Int,
    val programmeDays: Int,
    val today: Int,
    val canChange: Boolean,
    val days: List<Day>,
    val initialAssessmentIsSkipped: Boolean
)
