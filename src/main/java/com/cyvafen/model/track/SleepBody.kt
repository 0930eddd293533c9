/*
 * Holds a type, start and end time strings, and optional notes as one value.
 */
package com.cyvafen.model.track

data class SleepBody(
    val type: String,
    val startedAt: String,
    val endedAt: String,
    val notes: String? = null
)
