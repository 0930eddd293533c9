/*
 * Carries one Boolean sleep flag; equals, hashCode and copy depend only on it.
 */
package com.cyvafen.model.track.v2

data class HistoricalSleepData(
    val sleep: Boolean
)
