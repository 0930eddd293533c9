/*
 * Wraps exactly one MilestoneAnswer, not a list, in a field named answers.
 */
package com.cyvafen.model.milestones

data class SaveObMilestoneBody(
    val answers: MilestoneAnswer
)
