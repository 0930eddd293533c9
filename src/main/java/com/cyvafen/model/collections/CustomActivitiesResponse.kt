package com.cyvafen.model.collections

/**
 * Groups custom activities under optional subcollection name, image and color strings.
 */
data class CustomActivitiesResponse(
    val subcollectionName: String?,
    val imageSubcollection: String?,
    val colorSubcollection: String?,
    val customActivities: List<CustomActivity>
)
