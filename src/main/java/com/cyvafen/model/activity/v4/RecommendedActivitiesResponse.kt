/*
 * Wraps a list of recommended activities in one immutable value object.
 */
package com.cyvafen.model.activity.v4

data class RecommendedActivitiesResponse(val activities: List<RecommendedActivity>)
