/*
 * Immutable snapshot of the milestones screen state, which callers can change only by making a new
 * copy with different values.
 */
package com.cyvafen.activitydetail.milestones.v2.state

import com.cyvafen.dto.activitydetail.ActivityMilestones

/**
 * With no arguments it yields ids of -1, zero answered milestones, not loading, and empty strings
 * and lists.
 */
data class UiState(
    val isLoading: Boolean = false,
    private val programmeId: Int = -1,
    val activityMilestones: ActivityMilestones = ActivityMilestones(),
    val activityId: Int = -1,
    val areaName: String = "",
    val source: String = "",
    val milestonesAnswered: Int = 0,
    val previousAnsweredMilestones: List<Int> = emptyList()
)
