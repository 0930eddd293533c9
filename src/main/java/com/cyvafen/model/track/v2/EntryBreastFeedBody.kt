/*
 * Pairs a type string with the breast-feed data sent under healthCheck.
 */
package com.cyvafen.model.track.v2

data class EntryBreastFeedBody(
    val type: String,
    val healthCheck: BreastFeedDataEntry
)
