/*
 * Wraps a single Feeding value in a data class, so equality compares that value alone.
 */
package com.cyvafen.model.track.v2

data class HistoricalData(
    val feeding: Feeding
)
