/*
 * Immutable snapshot of the skill-milestones screen; by default nothing is visible, no skill is
 * set, and percentilAvailability is true.
 */
package com.cyvafen.answerskillmilestones.model

import com.cyvafen.model.skill.Skill
import com.cyvafen.utilities.Event

data class SkillMilestonesUiModel(
    val progressBarVisible: Boolean = false,
    val contentVisible: Boolean = false,
    val skill: Skill? = null,
    val saveBtnLoadingVisible: Boolean = false,
    val percentilAvailability: Boolean = true,
    val endAssessment: Event<Double>? = null,
    val error: SkillMilestonesError? = null
)
