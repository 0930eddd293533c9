/*
 * Links an id String to a list of DataPoints; equality compares lists element by element, in
 * order.
 */
package com.cyvafen.model.track.v2

data class PercentileDataPoints(
    val id: String,
    val points: List<DataPoints>
)
