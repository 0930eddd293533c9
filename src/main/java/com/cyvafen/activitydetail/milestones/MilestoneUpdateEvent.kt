/*
 * Carries one activity's id and its current milestones, possibly null, to bus collectors.
 */
package com.cyvafen.activitydetail.milestones

import com.cyvafen.model.activity.v4.ActivityDetail

data class MilestoneUpdateEvent(
    val activityId: Int,
    val updatedMilestones: List<ActivityDetail.Activity.Milestone>?
)
