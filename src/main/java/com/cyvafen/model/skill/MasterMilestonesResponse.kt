/*
 * Groups a titled, described list of Milestone entries under one id.
 */
package com.cyvafen.model.skill

data class MasterMilestonesResponse(
    val id: Int,
    val title: String,
    val description: String,
    val milestones: List<Milestone>
)
