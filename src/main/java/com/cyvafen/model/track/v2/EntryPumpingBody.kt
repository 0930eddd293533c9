/*
 * Pairs one pumping data entry, as healthCheck, with a type string.
 */
package com.cyvafen.model.track.v2

data class EntryPumpingBody(
    val healthCheck: PumpingDataEntry,
    val type: String
)
