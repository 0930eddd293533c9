/*
 * Immutable paywall design: an id, minimum supported versions, a choose-plan flag and its list of
 * plans.
 */
package com.cyvafen.experience.models.paywall.v2

data class ADesign(val designId: Int, val minAosVersionSupported: Int, val minIosVersionSupported: Int, val isChoosePlanActive: Boolean, val plans: List<Plan>)
