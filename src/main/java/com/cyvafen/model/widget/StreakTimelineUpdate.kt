/*
 * Optional streak widget status plus two optional time strings, keyed as the day end minus four
 * and two hours.
 */
package com.cyvafen.model.widget

import com.google.gson.annotations.SerializedName

data class StreakTimelineUpdate(
    @SerializedName("widget_status")
    val widgetStatus: String? = null,
    @SerializedName("day_end_time_minus_4h")
    val dayEndTimeMinus4h: String? = null,
    @SerializedName("day_end_time_minus_2h")
    val dayEndTimeMinus2h: String? = null,
)
