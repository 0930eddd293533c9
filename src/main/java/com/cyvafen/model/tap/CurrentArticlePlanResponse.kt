/*
 * Wraps the daily article plans with a code and a fixed flag.
 */
package com.cyvafen.model.tap

data class CurrentArticlePlanResponse(
    val articlePlan: List<CurrentArticlePlan>,
    val code: String,
    val fixed: Boolean
)
