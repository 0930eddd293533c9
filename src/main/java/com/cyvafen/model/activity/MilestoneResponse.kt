/*
 * Wraps a nullable list of v4 activity milestones, not the local Milestone class.
 */
package com.cyvafen.model.activity

import com.cyvafen.model.activity.v4.ActivityDetail

data class MilestoneResponse(
        var milestones: List<ActivityDetail.Activity.Milestone>? = null
) {
    override fun toString(): String {
        return "Data{milestones=$milestones}"
    }
}
