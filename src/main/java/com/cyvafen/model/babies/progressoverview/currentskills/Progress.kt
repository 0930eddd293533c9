/*
 * Holds one age's milestone progress, decoded by Gson and nested as a list inside Skill.
 */
package com.cyvafen.model.babies.progressoverview.currentskills

import com.google.gson.annotations.SerializedName

data class Progress(

    val age                       : Int,
    val activeMilestones          : Int,
    val completedMilestones       : Int,
    val percentage                : String,
    val percentile                : String,
    @SerializedName("average_milestone_percentile_90" ) val averageMilestonePercentile90 : Double,
    @SerializedName("average_milestone_percentile_75" ) val averageMilestonePercentile75 : Double,
    @SerializedName("average_milestone_percentile_25" ) val averageMilestonePercentile25 : Double,
    @SerializedName("average_milestone_percentile_10" ) val averageMilestonePercentile10 : Double

    )
