/*
 * Describes a skill, with its texts, logos, milestone counts and its ChildMilestone list.
 */
package com.cyvafen.model.skill

import java.io.Serializable

/**
 * Serializing it also serializes every listed milestone.
 */
data class ChildSkill(
    val id: Int,
    val areaId: Int,
    val ageRange: String,
    val parentSkillId: Int?,
    val title: String,
    val description: String,
    val logoWeb: String,
    val logoMobile: String,
    val children: Boolean,
    val activeMilestones: Int,
    val completedMilestones: Int?,
    val milestones: List<ChildMilestone>
) : Serializable
