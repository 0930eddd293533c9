/*
 * Carries the current and best streak counts with optional widget kind, timeline updates and week
 * lists, mapped by Gson from snake_case keys. Every parameter has a default, so Kotlin gives the
 * class a no-argument constructor, and absent keys keep 0 or null.
 */
package com.cyvafen.model.widget

import com.google.gson.annotations.SerializedName

data class StreakWidgetData(
    @SerializedName("current_streak")
    val currentStreak: Int = 0,
    @SerializedName("best_streak")
    val bestStreak: Int = 0,
    @SerializedName("widget_kind")
    val widgetKind: String? = null,
    @SerializedName("timelines_update")
    val timelinesUpdate: List<StreakTimelineUpdate>? = null,
    @SerializedName("full_week_streak")
    val fullWeekStreak: List<StreakWeekDay>? = null,
    @SerializedName("widget_week_streak")
    val widgetWeekStreak: List<StreakWeekDay>? = null,
)
