/*
 * Holds food data as groups, each with display fields and its own list of items.
 */
package com.cyvafen.model.track.v2

data class FoodResponse(val groups: List<FoodGroup>) {

    data class FoodGroup(
        val id: Int,
        val defaultName: String?,
        val name: String,
        val color: String,
        val icon: String,
        val items: List<FoodItem>
    )

    /**
     * Tried defaults to null when omitted, which keeps it apart from false.
     */
    data class FoodItem(
        val id: Int,
        val defaultName: String?,
        val name: String,
        val type: String,
        val icon: String,
        val keywords: List<String>,
        val tried: Boolean? = null
    )
}
