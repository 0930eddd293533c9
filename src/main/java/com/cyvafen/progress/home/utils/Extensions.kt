/*
 * Maps each SkillStatus to string resource IDs for a sort label and an empty-state title and
 * message; callers get IDs, not text, and must resolve them.
 */
package com.cyvafen.progress.home.utils

import com.cyvafen.model.skill.SkillStatus
import com.cyvafen.progress.R

fun SkillStatus.label() = when (this) {
    SkillStatus.CURRENT -> R.string.sort_skills_current_label
    SkillStatus.PAST -> R.string.sort_skills_past_label
    SkillStatus.FUTURE -> R.string.sort_skills_future_label
}

fun SkillStatus.emptyStateTitle() = when (this) {
    SkillStatus.PAST -> R.string.skills_empty_state_past_title
    SkillStatus.FUTURE -> R.string.skills_empty_state_future_title
    else -> R.string.skills_empty_state_past_title
}

fun SkillStatus.emptyStateMessage() = when (this) {
    SkillStatus.PAST -> R.string.skills_empty_state_past_message
    SkillStatus.FUTURE -> R.string.skills_empty_state_future_message
    else -> R.string.skills_empty_state_past_message
}
