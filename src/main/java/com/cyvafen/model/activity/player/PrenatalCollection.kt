/*
 * Collection record nesting a required Image, where only the age bounds, isFeatured and titleColor
 * may be null.
 */
package com.cyvafen.model.activity.player

data class PrenatalCollection(
    val id: Int,
    val minAge: Int?,
    val maxAge: Int?,
    val image: Image,
    val isFeatured: Boolean?,
    val lock: Boolean,
    val cardColor: String,
    val title: String,
    val titleColor: String?,
    val description: String,
    val photo: String,
    val active: Boolean,
)
