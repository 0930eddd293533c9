/*
 * A growth timeline record whose measurements are held as strings; only babyAge may be null.
 */
package com.cyvafen.model.track.v2

import java.time.LocalDateTime

data class TimelineGrowthEntry(
    val id: Int,
    val start: LocalDateTime,
    val babyAge: BabyAge?,
    val height: String,
    val weight: String,
    val headCircumference: String,
    val notes: String,
)
