/*
 * Groups one skill's milestones; the -1 id and empty defaults allow construction with no
 * arguments.
 */
package com.cyvafen.dto.activitydetail

import com.cyvafen.model.activity.v4.ActivityDetail

data class ActivityMilestones(
    val skillId: Int = -1,
    val title: String = "",
    val icon: String = "",
    val milestones: List<ActivityDetail.Activity.Milestone> = emptyList()
)
