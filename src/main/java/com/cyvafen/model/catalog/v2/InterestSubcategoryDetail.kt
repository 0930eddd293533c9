/*
 * Groups one subcategory's activities, slideshows and articles, all three using the Activity
 * shape.
 */
package com.cyvafen.model.catalog.v2

data class InterestSubcategoryDetail(
    val activities: List<Activity>,
    val slideshows: List<Activity>,
    val articles: List<Activity>,
    val subcategoryId: Int
){
    /**
     * Defaults on every field let an Activity be built with no arguments; only sourceType is var,
     * so it can change after construction.
     */
    data class Activity(
        val completed: Boolean = false,
        val dapLifeCheck: Boolean = false,
        val duration: String? = "",
        val id: Int = -1,
        val locked: Boolean = false,
        val rate: Boolean = false,
        val thumbnails: String = "",
        val title: String = "",
        val viewed: Boolean = false,
        var sourceType: SourceType? = null
    )
}
