/*
 * Closed set of two skill row models, so a when over them can be exhaustive without an else
 * branch.
 */
package com.cyvafen.progress.overview

sealed class CurrentSkillsUiModel {

    data class OverTimeSkillsModel(
        val id: Int,
        val title: String,
        private val progressStatus: String,
        val initialProgress: Int,
        val currentProgress: Int,
        val activeMilestones: Int
    ) :
        CurrentSkillsUiModel()

    /**
     * Adds two Double percentile averages to the shared fields; initialProgress is private here,
     * unlike in OverTimeSkillsModel.
     */
    data class ComparedSkillsModel(
        val id: Int,
        val title: String,
        private val progressStatus: String,
        private val initialProgress: Int,
        val currentProgress: Int,
        val activeMilestones: Int,
        val averageMilestonePercentile10: Double,
        val averageMilestonePercentile90: Double
    ) :
        CurrentSkillsUiModel()
}
