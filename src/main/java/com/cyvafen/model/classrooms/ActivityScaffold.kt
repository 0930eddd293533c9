/*
 * Immutable value pairing an integer id with a title and description.
 */
package com.cyvafen.model.classrooms

data class ActivityScaffold(
    val id: Int,
    val title: String,
    val description: String
)
