/*
 * Immutable snapshot of the master-skill screen; its defaults give the initial state, with the
 * progress bar shown and the content hidden.
 */
package com.cyvafen.answerskillmilestones.model

import com.cyvafen.model.skill.Milestone

data class MasterSkillUiModel(
    private val default: Boolean = true,
    val progressBarVisible: Boolean = true,
    val contentVisible: Boolean = false,
    val completedBtnLoading: Boolean = false,
    val navigateBack: Boolean = false,
    val milestones: List<Milestone> = emptyList(),
    val error: MasterSkillError? = null
)
