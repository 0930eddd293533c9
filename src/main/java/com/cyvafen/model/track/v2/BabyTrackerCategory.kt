/*
 * Tracker category with an id, a name and a colour kept as a string.
 */
package com.cyvafen.model.track.v2

data class BabyTrackerCategory(
    val id: Int,
    val name: String,
    val color: String,
)
