/*
 * Immutable snapshot of a loading flag, a skill list and a selection flag; the defaults mean still
 * loading, with nothing shown or selected.
 */
package com.cyvafen.milestones.update.v2.state

import com.cyvafen.model.milestones.response.Skill

data class UiState(
    val isLoading: Boolean = true,
    val skills: List<Skill> = emptyList(),
    val hasSkillsSelected: Boolean = false,
)
