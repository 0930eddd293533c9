/*
 * Wraps a required ActivityPlan and code string with a nullable fixed value of any type.
 */
package com.cyvafen.model.tap

data class TodayActivityPlan(
    val activityPlan: ActivityPlan,
    val fixed: Any?,
    val code: String
)
