/*
 * Favorite activity taking id, name and description from same-named JSON keys, plus area, purpose,
 * type and thumbnails.
 */
package com.cyvafen.model.catalog.v2.favorites

import com.google.gson.annotations.SerializedName

data class FavoriteActivity(
    override val id: Int,
    override val name: String,
    override val description: String?,
    @SerializedName("area_id") val areaId: Int,
    val purpose: String,
    val type: String,
    @SerializedName("video_provider_thumbnails") val thumbnails: VideoProviderThumbnails
) : BaseFavoriteResponse()
