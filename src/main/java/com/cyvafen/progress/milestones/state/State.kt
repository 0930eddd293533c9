/*
 * Describes one snapshot of the milestones screen; every field has a default, so State() is a
 * valid start.
 */
package com.cyvafen.progress.milestones.state

import com.cyvafen.dto.initialassessment.Milestone

data class State(
    val loading: Boolean = false,
    private var error: Boolean = false,
    val milestones: List<Milestone> = emptyList(),
    val title: String = "",
    val babyName: String = "",
    val birthDayDate: String = "",
    val areaId: Int = 0,
    val skillId: Int = 0,
    val enableSaveButton: Boolean = false,
    val milestonesAnswered: Int = 0,
    val previousAnsweredMilestones: List<Int> = emptyList()
)
