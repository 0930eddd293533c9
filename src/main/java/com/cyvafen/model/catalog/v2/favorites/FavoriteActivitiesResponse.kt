/*
 * Wraps the list of favorite activities read from the activities field.
 */
package com.cyvafen.model.catalog.v2.favorites

data class FavoriteActivitiesResponse(
    val activities: MutableList<FavoriteActivity>
)
