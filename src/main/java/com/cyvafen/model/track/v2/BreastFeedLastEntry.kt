/*
 * Every field is nullable, so an absent last entry can be carried as nulls.
 */
package com.cyvafen.model.track.v2

data class BreastFeedLastEntry(
    val healthCheckId: Int?,
    val feedable: BreastFeedable?,
    val startedAt: String?
)
