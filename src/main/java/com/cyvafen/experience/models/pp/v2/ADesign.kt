/*
 * Holds one design's id, its minimum Android and iOS versions, a plan-choice flag and its plans.
 */
package com.cyvafen.experience.models.pp.v2

data class ADesign(
    val designId: Int,
    val minAosVersionSupported: Int,
    val minIosVersionSupported: Int,
    val isChoosePlanActive: Boolean,
    val plans: List<Plan>
)
