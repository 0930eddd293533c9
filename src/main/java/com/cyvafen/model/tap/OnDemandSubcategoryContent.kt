/*
 * Immutable value holder pairing a subcategory's id and title with the list of activities it
 * contains.
 */
package com.cyvafen.model.tap

data class OnDemandSubcategoryContent(
    val activities: List<Activity>,
    val subcategoryId: Int,
    val title: String
) {
    /**
     * Per-activity record; duration and thumbnails stay unparsed strings here.
     */
    data class Activity(
        val completed : Boolean,
        val dapLifeCheck : Boolean,
        val duration : String,
        val id : Int,
        val locked : Boolean,
        val name : String,
        val thumbnails : String,
        val viewed : Boolean,
        val faved : Boolean
    )
}
