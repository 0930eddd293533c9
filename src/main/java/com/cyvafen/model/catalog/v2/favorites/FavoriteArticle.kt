/*
 * Favorite article mapping title to name, short_description to description and picture to
 * thumbnail; areaId keeps its own key.
 */
package com.cyvafen.model.catalog.v2.favorites

import com.google.gson.annotations.SerializedName

data class FavoriteArticle(
    override val id: Int,
    @SerializedName("title") override val name: String,
    @SerializedName("short_description") override val description: String?,
    @SerializedName("picture") val thumbnail: String,
    val areaId: Int
) : BaseFavoriteResponse()
