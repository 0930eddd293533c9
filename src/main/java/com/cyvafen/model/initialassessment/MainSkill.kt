/*
 * Holds one skill summary immutably; percentage and percentile are strings, so parse them before
 * any arithmetic.
 */
package com.cyvafen.model.initialassessment

data class MainSkill(
        val activeMilestones: Int,
        val areaId: Int,
        val areaName: String,
        val completedMilestones: Int,
        val percentage: String,
        val percentile: String,
        val skillDescription: String,
        val skillId: Int,
        val skillName: String
)
