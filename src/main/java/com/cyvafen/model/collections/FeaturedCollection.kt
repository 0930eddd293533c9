/*
 * Collection record in which partnerLogo is the only nullable field.
 */
package com.cyvafen.model.collections

data class FeaturedCollection(
    val id: Int,
    val title: String,
    val isFeatured: Boolean,
    val image: String,
    val partnerLogo: String?,
    val cardColor: String
)
