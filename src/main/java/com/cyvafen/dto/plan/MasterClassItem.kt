package com.cyvafen.dto.plan

/**
 * A master class as a carousel card: id, name and cover image.
 */
data class MasterClassItem(
    val id: Int,
    val name: String,
    val thumbnail: String
)
