/*
 * Same shape as MaxValue: decimal and imperial Doubles, compared field by field.
 */
package com.cyvafen.model.track.v2

data class MinValue(
    val decimal: Double,
    val imperial: Double
)
