/*
 * Holds an integer answer and its milestone_id; both default to zero when omitted.
 */
package com.cyvafen.model.milestones.body

data class Answers (
    var answer : Int = 0,
    var milestone_id : Int = 0
)
