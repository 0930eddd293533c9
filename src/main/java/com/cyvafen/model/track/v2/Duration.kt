package com.cyvafen.model.track.v2

/**
 * A span as the tracker API sends it, split into hours, minutes and seconds.
 */
data class Duration(
    val hours: Int,
    val minutes: Int,
    val seconds: Int
)
