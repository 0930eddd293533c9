package com.cyvafen.model.activity.v4

import com.google.gson.annotations.SerializedName

/**
 * An on-demand (parenting) activity with the other content of its category.
 */
data class OnDemandActivitiesResponse(
    @SerializedName("activity_id") val activityId: Int,
    val title: String,
    val purpose: String,
    val age: Int,
    val minAge: Int,
    val thumbnail: String?,
    val videoUrls: ActivityDetail.Activity.VideoUrls?,
    val faved: Boolean?,
    val completed: Boolean?,
    val activityType: String?,
    val ageGroup: String?,
    val categoryCompleted: Boolean,
    val suggestedContent: List<SuggestedContent>,
    val category: String,
    val rate: Boolean,
    @SerializedName("subcategory_id") val subcategoryId: Int?,
    val subcategoryName: String?
)
