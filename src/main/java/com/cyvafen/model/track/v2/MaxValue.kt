/*
 * Pairs two Doubles, decimal and imperial, with value-based equality over both fields.
 */
package com.cyvafen.model.track.v2

data class MaxValue(
    val decimal: Double,
    val imperial: Double
)
