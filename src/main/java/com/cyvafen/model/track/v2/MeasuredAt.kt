/*
 * Ties a BabyAge to a date kept as a plain String, unparsed.
 */
package com.cyvafen.model.track.v2

data class MeasuredAt(
    val babyAge: BabyAge,
    val date: String
)
