/*
 * Holds chart data for each of the three growth metrics, and any of them may be null.
 */
package com.cyvafen.model.track.v2

data class GrowthTableProperties (
    val height: GrowthProperties?,
    val weight: GrowthProperties?,
    val headCircumference: GrowthProperties?
)
