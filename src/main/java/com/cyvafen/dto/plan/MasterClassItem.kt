package com.cyvafen.dto.plan

/**
 * A master class as a carousel card: id, title and cover image.
 */
data class MasterClassItem(
    val id: Int,
    val title: String,
    val image: String
)
