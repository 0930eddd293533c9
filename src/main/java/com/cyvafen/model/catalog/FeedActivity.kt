/*
 * Describes one feed activity with age grouping, milestone progress and lock state.
 */
package com.cyvafen.model.catalog

import com.google.gson.annotations.SerializedName

data class FeedActivity(
    val id: Int,
    val name: String,
    val purpose: String,
    val age: Int,
    val ageGroup: String,
    val activityType: String,
    val isHoliday: Boolean,
    val domainId: Int,
    val areaId: Int,
    val thumbnail: String,
    val activeMilestones: Int,
    val completedMilestones: Int,
    @SerializedName("locked") val isLocked: Boolean,
    @SerializedName("dap_lifes_checked") val vidasUnlocked: Boolean
)
