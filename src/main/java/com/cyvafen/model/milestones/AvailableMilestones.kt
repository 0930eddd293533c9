/*
 * Holds a status reply in which the JSON field flag fills showUpdateMilestone.
 */
package com.cyvafen.model.milestones

import com.google.gson.annotations.SerializedName

data class AvailableMilestones(
    val code: String,
    @SerializedName("flag") val showUpdateMilestone: Boolean,
    val message: String,
    val status: Int
)
