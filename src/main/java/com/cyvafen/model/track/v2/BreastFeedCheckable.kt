/*
 * Pairs a breast-feed record with its start time, held as a string.
 */
package com.cyvafen.model.track.v2

data class BreastFeedCheckable(
    val feedable: BreastFeedable,
    val startedAt: String
)
