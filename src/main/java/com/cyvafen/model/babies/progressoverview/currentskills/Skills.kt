/*
 * Summarizes one skill's initial and current progress and its 10th and 90th percentile averages,
 * decoded by Gson.
 */
package com.cyvafen.model.babies.progressoverview.currentskills

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implementing Serializable allows Java serialization, and progress_status takes the snake_case
 * key as its property name instead of using an annotation.
 */
data class Skills(
    @SerializedName("initial_progress") val initialProgress: Int,
    @SerializedName("current_progress") val currentProgress: Int,
    @SerializedName("active_milestones") val activeMilestones: Int,
    @SerializedName("average_milestone_percentile_10") val averageMilestonePercentile10: Double,
    @SerializedName("average_milestone_percentile_90") val averageMilestonePercentile90: Double,
    val id: Int,
    val title: String,
    val progress_status: String
) : Serializable {
}
