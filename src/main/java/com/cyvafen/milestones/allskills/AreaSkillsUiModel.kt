/*
 * Immutable screen state built by the presenter's reduce. The defaults form the initial idle
 * state, and openSkillMilestones is set on a click and cleared in the next model.
 */
package com.cyvafen.milestones.allskills

import com.cyvafen.model.skill.Skill

data class AreaSkillsUiModel(
        val progressBarVisible: Boolean = false,
        val pastSkills: List<Skill> = emptyList(),
        val currentSkills: List<Skill> = emptyList(),
        val futureSkills: List<Skill> = emptyList(),
        val errorMessageVisible: Boolean = false,
        val openSkillMilestones: Skill? = null
)
