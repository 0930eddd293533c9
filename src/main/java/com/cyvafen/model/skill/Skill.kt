/*
 * Holds one skill's data and its optional related lists; because it implements Serializable,
 * serializing it fails unless every stored value is serializable too.
 */
package com.cyvafen.model.skill

import java.io.Serializable

/**
 * The nullable properties such as progress, activities and childrenSkills may be absent, while
 * milestones is always a non-null list.
 */
data class Skill(
    val id: Int,
    val areaId: Int,
    val ageRange: String,
    val parentSkillId: Int?,
    val title: String,
    val description: String,
    val logoWeb: String,
    val logoMobile: String,
    val children: Boolean,
    val percentilAvailability: Boolean?,
    val progressStatus: String?,
    val activeMilestones: Int,
    val completedMilestones: Int?,
    val percentile: Float,
    val progress: List<Progress>?,
    val activities: List<Activity>?,
    val articles: List<Article>?,
    val milestones: List<Milestone>,
    val childrenSkills: List<ChildSkill>?,
    val skillName: String?,
) : Serializable
