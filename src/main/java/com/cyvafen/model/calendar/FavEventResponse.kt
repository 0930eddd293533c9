/*
 * Bundles id, title, conference URL, start and finish times as raw strings, plus related entries.
 */
package com.cyvafen.model.calendar

data class FavEventResponse(
    val id: Int,
    val title: String,
    val conferenceUrl: String,
    val startedAt: String,
    val finishedAt: String,
    val relatedEvents: List<RelatedFavEvent>
)
