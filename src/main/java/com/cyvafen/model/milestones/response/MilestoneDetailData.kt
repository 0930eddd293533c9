/*
 * Wraps one MilestoneDetail as the milestone field inside MilestoneDetailResponse.
 */
package com.cyvafen.model.milestones.response

import com.cyvafen.model.milestones.MilestoneDetail

data class MilestoneDetailData(
    val milestone: MilestoneDetail
)
