/*
 * Pairs a milestone id with a Boolean answer that can be reassigned after construction.
 */
package com.cyvafen.model.milestones

data class MilestoneAnswer(
    val milestoneId: Int,
    var answer: Boolean
)
