/*
 * Holds one custom collection record; Gson reads the color and image fields from either camelCase
 * or snake_case JSON keys.
 */
package com.cyvafen.model.collections

import com.google.gson.annotations.SerializedName

data class CustomCollection(
    val id: Int,
    val name: String,
    @SerializedName(value = "colorHex", alternate = ["color_hex"]) val colorHex: String,
    @SerializedName(value = "imageUrl", alternate = ["image_url"]) val imageUrl: String? = "",
    val shared: Boolean,
    val parentCollectionId: Int
)
