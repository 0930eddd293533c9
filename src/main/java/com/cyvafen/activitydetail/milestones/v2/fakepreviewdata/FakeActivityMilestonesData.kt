package com.cyvafen.activitydetail.milestones.v2.fakepreviewdata

import com.cyvafen.dto.activitydetail.ActivityMilestones
import com.cyvafen.model.activity.v4.ActivityDetail

/** Preview data of the milestones sheet: one skill with an answered and an open milestone. */
val fakeActivityMilestonesData = ActivityMilestones(
    skillId = 12,
    title = "Rolling over",
    icon = "https://cdn.example/assets/activities/ico_area_1.png",
    milestones = listOf(
        ActivityDetail.Activity.Milestone(null, null, 5, "5-6", true, 1, 101, "Rolls from tummy to back", 12),
        ActivityDetail.Activity.Milestone(null, null, 6, "5-6", false, 1, 102, "Rolls from back to tummy", 12),
    )
)
