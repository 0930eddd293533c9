/*
 * Describes a custom activity with skill and area ids, jpg and mp4 media strings, and its standard
 * milestones; only subSkillId and parentSkillId may be null.
 */
package com.cyvafen.model.activity.custom

import com.cyvafen.model.activity.Milestone

data class CustomActivityMilestones(
    var id: Int,
    var title: String,
    var description: String,
    var scienceFact: String,
    var sourceData: String,
    var skillId: Int,
    var subSkillId: Int?,
    var master: Boolean,
    var age: Int,
    var active: Boolean,
    var parentSkillId: Int?,
    var areaId: Int,
    var mediaJpg: String,
    var mediaMp4: String,
    var modelStandardMilestones: List<Milestone>,
)
