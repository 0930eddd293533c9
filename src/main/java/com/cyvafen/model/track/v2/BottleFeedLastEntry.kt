/*
 * Latest bottle feed, where id, feed details and start time may each be null.
 */
package com.cyvafen.model.track.v2

data class BottleFeedLastEntry(
    val healthCheckId : Int?,
    val feedable : BottleFeedable?,
    val startedAt: String?
)
