/*
 * Pairs an integer x with a GrowthTableMeasures y; unlike the other models, neither field is
 * nullable.
 */
package com.cyvafen.model.track.v2

data class DataPoints(
    val x: Int,
    val y: GrowthTableMeasures
)
