package com.cyvafen.experience.models.pp

/**
 * One picture of the premium process carousel.
 */
data class Image(
    val imageUrl: String,
)
