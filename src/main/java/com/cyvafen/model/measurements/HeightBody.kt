/*
 * Holds a height with an optional date, null when omitted.
 */
package com.cyvafen.model.measurements

data class HeightBody(
    val height: Double,
    val date: String? = null
)
