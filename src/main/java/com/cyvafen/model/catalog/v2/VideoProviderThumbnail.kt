package com.cyvafen.model.catalog.v2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The video thumbnail of a catalog item; url is its "size3" image.
 */
data class VideoProviderThumbnail(
    @SerializedName("size3") val url: String
) : Serializable
