/*
 * Holds one milestone record as a Serializable data class whose modelStandardMilestones list can
 * carry further records of the same type.
 */
package com.cyvafen.model.activity.player

import java.io.Serializable

/**
 * Generated equals and hashCode cover every constructor property, including the nested list, and
 * all properties are var, so changing any field also changes equality.
 */
data class ActivityPlayerMilestones(
    var id: Int,
    var title: String,
    var description: String,
    var scienceFact: String,
    var sourceData: String,
    var skillId: Int,
    var master: Boolean,
    var age: Int,
    var active: Boolean,
    var areaId: Int,
    var mediaJpg: String,
    var mediaMp4: String,
    var modelStandardMilestones: MutableList<ActivityPlayerMilestones>,
    var ageGroup: String?,
    var answer: Boolean?,
    var name: String?,
    var parentSkillId: Int?,
    var subSkillId: Int?
) : Serializable
