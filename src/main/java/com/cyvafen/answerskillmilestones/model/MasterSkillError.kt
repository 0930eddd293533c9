/*
 * Names the two failure kinds that MasterSkillUiModel can report.
 */
package com.cyvafen.answerskillmilestones.model

enum class MasterSkillError {
    LOAD,
    MARK_COMPLETED
}
