/*
 * Per-area milestone counts with two percentile values; Gson fills the area id from the JSON key
 * "area".
 */
package com.cyvafen.model.babies.progressoverview

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Progress(
    @SerializedName("area") val areaId: Int,
    @SerializedName("total_milestones") val total_milestones: Int,
    @SerializedName("completed_milestones") val completed_milestones: Int,
    val percentile10: Double,
    val percentile90: Double,
) : Serializable
