/*
 * Immutable record of one suggested content item's display and progress data.
 */
package com.cyvafen.model.activity.v4

import com.google.gson.annotations.SerializedName

data class SuggestedContent(
    val id: Int,
    val title: String,
    val thumbnail: String,
    val duration: String,
    val completed: Boolean,
    val locked: Boolean,
    val activityType: String,
    @SerializedName("subcategory_id") val subCategoryId: Int
)
