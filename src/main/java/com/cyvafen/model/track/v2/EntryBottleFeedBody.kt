/*
 * Pairs a type string with the bottle-feed data sent under healthCheck.
 */
package com.cyvafen.model.track.v2

data class EntryBottleFeedBody(
    val type: String,
    val healthCheck: BottleFeedDataEntry
)
