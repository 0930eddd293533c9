/*
 * Immutable record of one user's yes-or-no rating and comment on an activity.
 */
package com.cyvafen.model.activity.v4

data class RateActivity(
    val userId: Int,
    val activityId: Int,
    val rate: Boolean,
    val comment: String
)
