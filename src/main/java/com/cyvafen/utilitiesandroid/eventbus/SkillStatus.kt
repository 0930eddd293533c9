/*
 * Immutable snapshot of one skill's progress, carried as the event on SkillUpdateBus.
 */
package com.cyvafen.utilitiesandroid.eventbus

data class SkillStatus(
    val age: Int,
    val areaId: Int,
    val skillId: Int,
    val activeMilestones: Int,
    val completedMilestones: Int?,
    val percentile: Float,
    val isMastered: Boolean = false,
)
