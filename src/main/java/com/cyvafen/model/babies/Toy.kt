package com.cyvafen.model.babies

/**
 * A toy suggested for the baby's current phase, with the shop link to open.
 */
data class Toy(
    val id: Int,
    val name: String,
    val image: String,
    val url: String
)
