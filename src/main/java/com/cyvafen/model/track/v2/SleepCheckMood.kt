/*
 * Pairs one mood's id and name with a health-check record, and no field is nullable.
 */
package com.cyvafen.model.track.v2

data class SleepCheckMood(
    val id: Int,
    val healthCheckId: Int,
    val moodId: Int,
    val moodName: String,
)
