/*
 * Wraps a list of MilestoneAnswer values in a single field named answers.
 */
package com.cyvafen.model.milestones

data class SaveMilestonesBody(
    val answers: List<MilestoneAnswer>
)
