/*
 * Describes one skill area: its tag ids, a status string, and flags for availability, notification
 * and summary display.
 */
package com.cyvafen.model.babies.progressoverview.currentskills

data class AreaSkillTag(
    val id: Int,
    val name: String,
    val skillTags: List<Int>,
    val skillStatus: String,
    val availableSkills: Boolean,
    val showNotification: Boolean,
    val showSummary: Boolean,
)
