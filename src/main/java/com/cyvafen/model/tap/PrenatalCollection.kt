/*
 * Immutable value holding one collection's age bounds, flags, colors, texts and image references.
 */
package com.cyvafen.model.tap

/**
 * Only minAge, maxAge, isFeatured and titleColor may be null.
 */
data class PrenatalCollection(
    val id: Int,
    val minAge: Int?,
    val maxAge: Int?,
    val image: String,
    val isFeatured: Boolean?,
    val lock: Boolean,
    val cardColor: String,
    val title: String,
    val titleColor: String?,
    val description: String,
    val photo: String,
    val active: Boolean
)
