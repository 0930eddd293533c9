/*
 * Describes a favorited item tagged by FavoriteType, where purpose may be absent and defaults to
 * null.
 */
package com.cyvafen.dto.catalog

data class Favorite(
    val id: Int,
    val title: String,
    val purpose: String? = null,
    val description: String,
    val thumbnail: String,
    val areaId: Int,
    val favoriteType: FavoriteType,
)
