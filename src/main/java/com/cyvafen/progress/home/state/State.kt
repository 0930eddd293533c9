/*
 * Immutable state for the progress home screen, holding the current selections, the skill list
 * with its page counters, and flags for loading, empty, error, banner, notification and summary
 * views.
 */
package com.cyvafen.progress.home.state

import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.skill.SkillStatus
import com.cyvafen.model.skill.SkillTag
import com.cyvafen.model.skill.SkillsFilterStatusTag

/**
 * Every field has a default, so State() means page 1 of 1 with no skills, nothing loading, and
 * PHYSICAL, CURRENT and NOT_ANSWERED selected.
 */
data class State(
    val babyName: String = "",
    val showPurpleBanner: Boolean = false,
    val areas: List<CyvafenArea> = emptyList(),
    val currentArea: CyvafenArea = CyvafenArea.PHYSICAL,
    val currentStatus: SkillStatus = SkillStatus.CURRENT,
    val currentTag: SkillTag = SkillTag.NOT_ANSWERED,
    val skillStatusFilters: List<SkillStatus> = emptyList(),
    val skills: List<SkillsFilterStatusTag.Area.Skill> = emptyList(),
    val isLoadingSkillTags: Boolean = false,
    val showEmptyState: Boolean = false,
    val showErrorState: Boolean = false,
    val currentPage: Int = 1,
    val totalPages: Int = 1,
    val skillTags: List<SkillTag> = emptyList(),
    val showLoadMoreButton: Boolean = false,
    val isLoadingSkills: Boolean = false,
    val showNotification: Boolean = false,
    val showSummary: Boolean = false,
)
