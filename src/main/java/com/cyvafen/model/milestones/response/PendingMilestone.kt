/*
 * Names one milestone by id and title, marked not done unless stated.
 */
package com.cyvafen.model.milestones.response

data class PendingMilestone(
    val id: Int,
    val title: String,
    val done: Boolean = false,
)
