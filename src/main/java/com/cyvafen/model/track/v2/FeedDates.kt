/*
 * Holds start and end values as strings, the same shape as FeedDateTime.
 */
package com.cyvafen.model.track.v2

data class FeedDates(
    val startedAt: String,
    val endedAt: String
)
