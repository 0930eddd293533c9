/*
 * Holds a start and an end time, both kept as plain strings.
 */
package com.cyvafen.model.track.v2

data class FeedDateTime(
    val startedAt: String,
    val endedAt: String
)
