/*
 * Gson-mapped article entry carrying an age range, card display fields and per-user boolean status
 * flags.
 */
package com.cyvafen.model.catalog.v2

import com.google.gson.annotations.SerializedName

/**
 * The image field accepts the JSON keys image, photo or picture, and description reads
 * short_description.
 */
data class CollectionArticle(
    val id: Int,
    val minAge: Int,
    val maxAge: Int,
    @SerializedName(
        value = "image",
        alternate = ["photo", "picture"]
    ) val image: String,
    val isFeatured: Boolean,
    val lock: Boolean,
    val cardColor: String,
    val title: String,
    val subtitle: String,
    @SerializedName("short_description")
    val description: String,
    val dapLifesChecked: Boolean,
    val locked: Boolean,
    val completed: Boolean,
    val view: Boolean,
    val faved: Boolean,
)
