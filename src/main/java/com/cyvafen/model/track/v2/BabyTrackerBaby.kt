/*
 * Identifies a baby by id, name and gender; lastname may be null.
 */
package com.cyvafen.model.track.v2

data class BabyTrackerBaby(
    val id: Int,
    val name: String,
    val lastname: String?,
    val gender: String,
)
