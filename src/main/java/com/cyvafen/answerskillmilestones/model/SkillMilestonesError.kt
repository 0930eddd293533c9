/*
 * Names the two failure kinds that SkillMilestonesUiModel can report.
 */
package com.cyvafen.answerskillmilestones.model

enum class SkillMilestonesError {
    LOAD,
    SAVE_MILESTONES
}
