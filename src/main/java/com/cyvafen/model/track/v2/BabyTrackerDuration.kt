/*
 * Holds a duration split into hours, minutes and seconds, each nullable.
 */
package com.cyvafen.model.track.v2

data class BabyTrackerDuration(
    val hours: Int?,
    val minutes: Int?,
    val seconds: Int?,
)
