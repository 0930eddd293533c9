/*
 * Immutable state whose defaults mean loading with no chartSkill; babyName alone has no default
 * and must be passed.
 */
package com.cyvafen.progress.chart

import com.cyvafen.dto.progress.ChartSkill
import com.cyvafen.model.common.Gender

data class State(
    val isLoading: Boolean = true,
    val skillId: Int = 0,
    val chartSkill: ChartSkill? = null,
    val babyName: String,
    val babyGender: Gender = Gender.UNKNOWN,
    val isFreemiumUser: Boolean = false
)
