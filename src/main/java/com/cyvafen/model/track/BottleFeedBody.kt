/*
 * Bottle-feed entry pairing a Double amount with its measurement string; notes default to null.
 */
package com.cyvafen.model.track

data class BottleFeedBody(
    val type: String,
    val startedAt: String,
    val bottlefeedTypes: List<String>,
    val measurement: String,
    val amount: Double,
    val notes: String? = null
)
