/*
 * Describes a toy by id, name and image, with shop URL entries keyed by string.
 */
package com.cyvafen.model.catalog.v2

import com.google.gson.annotations.SerializedName

data class Toy(
    val id: Int,
    val name: String,
    val image: String,
    @SerializedName("links_by_country")
    val shopUrls: Map<String, UrlUserType>
)
