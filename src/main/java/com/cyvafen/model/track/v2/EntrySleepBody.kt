/*
 * Pairs one sleep data entry, as healthCheck, with a type string.
 */
package com.cyvafen.model.track.v2

data class EntrySleepBody(
    val healthCheck: SleepDataEntry,
    val type: String
)
