/*
 * Wraps a list of SlideShowPlan entries as a single response object.
 */
package com.cyvafen.model.plan

data class SlideShowPlanResponse(
	val slideshowPlan: List<SlideShowPlan>
)
