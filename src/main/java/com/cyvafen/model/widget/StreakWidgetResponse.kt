/*
 * Wraps one non-null StreakWidgetData as its streak property.
 */
package com.cyvafen.model.widget

data class StreakWidgetResponse(
    val streak: StreakWidgetData,
)
