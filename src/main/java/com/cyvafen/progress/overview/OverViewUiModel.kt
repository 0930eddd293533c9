/*
 * Sealed UI state with two immutable variants: an area's total and completed milestones with two
 * Double values named percentile10 and percentile90, or its initial and current progress.
 */
package com.cyvafen.progress.overview

sealed class OverViewUiModel {

    data class OverViewModel(
        val areaId: Int,
        val totalMilestones: Int,
        val completedMilestones: Int,
        val percentile10: Double,
        val percentile90: Double
    ) : OverViewUiModel()

    data class OverTimeModel(
        val areaId: Int,
        val totalMilestones: Int,
        val initialProgress: Int,
        val currentProgress: Int
    ) : OverViewUiModel()

}
