/*
 * Groups three carousel lists with optional plan data and a milestones flag; every field defaults
 * to empty, null or false.
 */
package com.cyvafen.model.tap

import com.cyvafen.model.plan.PlansData

data class CyvafenCarouselsData(
    var classesPlanId: Int? = null,
    var cyvafenCarousel: List<BaseItem> = emptyList(),
    var cyvafenClassesCarousel: List<BaseItem> = emptyList(),
    var classroomsCarousel: List<ItemType> = emptyList(),
    var categoryPlans: PlansData? = null,
    var showMilestones: Boolean = false,
)
