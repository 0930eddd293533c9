/*
 * Immutable value holding an id, title, faved flag and startedAt/finishedAt strings, with equality
 * and copy() covering all five fields.
 */
package com.cyvafen.model.calendar

data class RelatedEvent(
    val id: Int,
    val title: String,
    val faved: Boolean,
    val startedAt: String,
    val finishedAt: String,
)
