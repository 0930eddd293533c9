package com.cyvafen.model.collections

/**
 * The development area a custom activity belongs to.
 */
data class Area(
    val id: Int,
    val name: String
)
