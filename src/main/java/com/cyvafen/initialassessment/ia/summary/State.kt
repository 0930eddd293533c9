/*
 * Immutable screen state whose defaults give an empty, not loading, error-free state.
 */
package com.cyvafen.initialassessment.ia.summary

import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.skill.ProgressSummary

data class State(
    val babyName: String = "",
    val areas: List<Pair<Int, List<ProgressSummary.Area.SkillTag>>> = emptyList(),
    val error: Boolean = false,
    val isLoading: Boolean = false,
    val source: Source = Source.UNDEFINED
)
