package com.cyvafen.dto.initialassessment

import com.cyvafen.model.common.CyvafenArea

/**
 * Groups milestones under one skill; built with no arguments it has skillId -1, empty title and
 * list, and the physical area's id.
 */
data class Milestones(
        private val skillId: Int = -1,
        val skillTitle: String = "",
        val areaId: Int = CyvafenArea.PHYSICAL.id,
        val milestones: List<Milestone> = emptyList()
)
