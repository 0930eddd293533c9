/*
 * Pairs a milestone id with a yes/no answer, which defaults to true when omitted.
 */
package com.cyvafen.model.milestones.body

data class Answer(
    var milestoneId: Int,
    var answer: Boolean = true
)
