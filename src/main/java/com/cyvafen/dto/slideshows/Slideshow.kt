/*
 * Holds one slideshow item's id, description, sortOrder and image as read-only values.
 */
package com.cyvafen.dto.slideshows

data class Slideshow(
    val id: Int,
    val description: String,
    val sortOrder: Int,
    val image: String
)
