/*
 * Carries progress figures for one age, with Serializable support and Gson JSON key names for six
 * fields.
 */
package com.cyvafen.model.skill

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Progress(
    val age: Int,
    val activeMilestones: Int,
    val completedMilestones: Int,
    @SerializedName("percentage")
    val percentage: Double?,
    @SerializedName("percentile")
    val percentile: Double?,
    @SerializedName("average_milestone_percentile_90")
    val averageMilestonePercentile90: Double,
    @SerializedName("average_milestone_percentile_75")
    val averageMilestonePercentile75: Double,
    @SerializedName("average_milestone_percentile_25")
    val averageMilestonePercentile25: Double,
    @SerializedName("average_milestone_percentile_10")
    val averageMilestonePercentile10: Double
) : Serializable
