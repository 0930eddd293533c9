/*
 * Shares id, title and the two time strings with RelatedEvent, but carries a conferenceUrl instead
 * of a faved flag; no field is nullable.
 */
package com.cyvafen.model.calendar

data class RelatedFavEvent(
    val id: Int,
    val title: String,
    val conferenceUrl: String,
    val startedAt: String,
    val finishedAt: String
)
