/*
 * Records a true or false answer for one milestone, identified by its id.
 */
package com.cyvafen.model.initialassessment

data class IAAnswer(
    val milestoneId: Int,
    val answer: Boolean
)
