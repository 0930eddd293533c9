/*
 * Pairs a required BottleFeedable with its start time, kept as text.
 */
package com.cyvafen.model.track.v2

data class BottleFeedCheckable(
    val feedable : BottleFeedable,
    val startedAt : String
)
