/*
 * Groups an integer id, title, description and an ordered list of Milestone values, compared by
 * value.
 */
package com.cyvafen.model.activity

data class ActivityScaffold(
    val id: Int,
    val title: String,
    val description: String,
    val milestones: List<Milestone>
)
