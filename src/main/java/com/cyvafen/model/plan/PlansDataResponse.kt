/*
 * Wraps a list of PlansData values under the activityPlan field.
 */
package com.cyvafen.model.plan

data class PlansDataResponse(
    val activityPlan: List<PlansData>
) {

}
