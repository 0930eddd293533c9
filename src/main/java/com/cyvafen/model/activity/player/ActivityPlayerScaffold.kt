/*
 * Holds a scaffold whose title and description are required, with nullable milestones typed from
 * ActivityDetail.
 */
package com.cyvafen.model.activity.player

import com.cyvafen.model.activity.v4.ActivityDetail

data class ActivityPlayerScaffold(
    val id: Int,
    val title: String,
    val description: String,
    val milestones: List<ActivityDetail.Activity.Milestone>?
)
