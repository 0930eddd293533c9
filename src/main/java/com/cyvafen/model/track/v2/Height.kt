/*
 * Stores a height as a length value together with its original measurement text.
 */
package com.cyvafen.model.track.v2

data class Height (
    val length: Double,
    val originalMeasurement: String
)
