/*
 * Keeps a numeric weight amount together with its original measurement text.
 */
package com.cyvafen.model.track.v2

data class Weight(
    val amount: Double,
    val originalMeasurement: String
)
