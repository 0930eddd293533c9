/*
 * Carries past activity plans as a two-level nested list of ActivityPlan values.
 */
package com.cyvafen.model.plan

data class PastPlans(
    val activityPlans: List<List<ActivityPlan>>
)
