/*
 * Groups a skill's pending milestones under its id, title and area id.
 */
package com.cyvafen.model.milestones.response

data class Skill(
    val id: Int,
    val title: String,
    val areaId: Int,
    val pendingMilestones: List<PendingMilestone>
)
