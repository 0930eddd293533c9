/*
 * Wraps a list of activity plans with a code and a fixed flag.
 */
package com.cyvafen.model.tap

data class CurrentActivityPlan(
    val activityPlan: List<ActivityPlan>,
    val code: String,
    val fixed: Boolean
)
