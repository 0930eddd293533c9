/*
 * Builds ActivityMilestones from an ActivityDetail, using the nested activity's skill id, title
 * and size1 circle icon.
 */
package com.cyvafen.mappers.activitydetail

import com.cyvafen.dto.activitydetail.ActivityMilestones
import com.cyvafen.model.activity.v4.ActivityDetail

fun ActivityDetail.toActivityMilestones(): ActivityMilestones {
    // A null milestones list becomes an empty list.
    return ActivityMilestones(
        skillId = activity.skill.skillId,
        title = activity.skill.skillTitle,
        icon = activity.skill.skillIcons.circle.size1,
        milestones = activity.milestones.orEmpty()
    )
}
