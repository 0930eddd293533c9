/*
 * Groups one date's activities; only activitiesDone can change after creation.
 */
package com.cyvafen.model.plan

data class ActivityPlan(
		val date: String,
		val activitiesTotal: Int,
		var activitiesDone: Int,
		val activities: List<Activity>
)
