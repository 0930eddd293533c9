/*
 * Holds a weight with an optional date, null when omitted.
 */
package com.cyvafen.model.measurements

data class WeightBody(
    val weight: Double,
    val date: String? = null
)
