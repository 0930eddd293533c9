/*
 * Holds one plan's settings and progress: its timestamps as plain strings, day counters, change,
 * finish and milestone flags, and an experiment that may be null.
 */
package com.cyvafen.model.plan

import com.cyvafen.model.dap.currentplan.Experiment

data class PlanConfiguration(
    val id: Int,
    val createdAt: String,
    val beginsAt: String,
    val endsAt: String,
    val currentDayIndex: Int,
    val today: Int,
    val canChange: Boolean,
    val programmeDays: Int,
    val firstDapShow: Boolean,
    val userHasUsedExtraLife: Boolean,
    val initialAssessmentIsSkipped: Boolean,
    val finished: Boolean,
    val experiment: Experiment?,
    val updateMilestone:Boolean,
    val showUpdateMilestone:Boolean

) {

}
