/*
 * Holds one sleep entry's start, end and notes as strings, and the mood id may be absent.
 */
package com.cyvafen.model.track.v2

data class SleepDataEntry(
    val startedAt: String,
    val endedAt: String,
    val notes: String,
    val moodId: Int?
)
