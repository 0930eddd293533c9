/*
 * Immutable collection record whose featured and locked flags are separate booleans, with a string
 * card colour.
 */
package com.cyvafen.model.collections

data class Collection(
    val id: Int,
    val image: String,
    val isFeatured: Boolean,
    val locked: Boolean,
    val cardColor: String,
    val title: String,
    val description: String
)
