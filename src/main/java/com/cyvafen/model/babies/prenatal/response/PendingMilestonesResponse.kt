/*
 * Wraps a list of PrenatalMilestone items; an empty list is still a valid value.
 */
package com.cyvafen.model.babies.prenatal.response

data class PendingMilestonesResponse(
    val prenatalMilestones: List<PrenatalMilestone>
)
