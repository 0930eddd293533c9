/*
 * Two independent flags, breastFeed and bottleFeed, which may both be true together.
 */
package com.cyvafen.model.track.v2

data class Feeding(
    val breastFeed: Boolean,
    val bottleFeed: Boolean
)
