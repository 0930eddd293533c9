/*
 * Pairs a day number with a done flag, both read by Gson from JSON keys.
 */
package com.cyvafen.model.widget

import com.google.gson.annotations.SerializedName

data class StreakWeekDay(
    @SerializedName("day")
    val day: Int,
    @SerializedName("was_day_done")
    val wasDayDone: Boolean,
)
