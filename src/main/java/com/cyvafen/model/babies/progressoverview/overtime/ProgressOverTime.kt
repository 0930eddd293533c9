/*
 * Holds per-area milestone totals alongside initial and current progress values.
 */
package com.cyvafen.model.babies.progressoverview.overtime

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only areaId and totalMilestones carry explicit JSON key names.
 */
data class ProgressOverTime(
    @SerializedName("area") val areaId: Int,
    @SerializedName("total_milestones") val totalMilestones: Int,
    val initialProgress: Int,
    val currentProgress: Int
) : Serializable
