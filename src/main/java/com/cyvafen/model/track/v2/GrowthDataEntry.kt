/*
 * One growth record, where height, weight and head circumference may each be null.
 */
package com.cyvafen.model.track.v2

data class GrowthDataEntry (
    val measuredAt: String,
    val height : Height?,
    val weight : Weight?,
    val headCircumference : HeadCircumference?,
    val notes : String,
)
