/*
 * Holds one theme as five non-null fields; color and image stay plain strings.
 */
package com.cyvafen.model.collections

data class Theme(
    val id: Int,
    val name: String,
    val color: String,
    val image: String,
    val description: String,
)
