/*
 * Stores a head circumference as a number together with its original measurement text.
 */
package com.cyvafen.model.track.v2

data class HeadCircumference (
    val circumference: Double,
    val originalMeasurement: String
)
