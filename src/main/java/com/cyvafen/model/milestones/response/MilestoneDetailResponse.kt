/*
 * Outer envelope whose data field holds MilestoneDetailData, so the detail is reached as
 * data.milestone.
 */
package com.cyvafen.model.milestones.response

data class MilestoneDetailResponse(
    val data: MilestoneDetailData
)
