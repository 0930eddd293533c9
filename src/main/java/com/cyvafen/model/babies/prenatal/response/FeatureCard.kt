package com.cyvafen.model.babies.prenatal.response

/**
 * Describes one card by id, title, image, colour string and description, with featured and lock
 * flags; only partnerLogo may be null.
 */
data class FeatureCard(
    val id: Int,
    val title: String,
    val isFeatured: Boolean,
    val image: String,
    val partnerLogo: String?,
    val cardColor: String,
    val description: String,
    val lock: Boolean
)
