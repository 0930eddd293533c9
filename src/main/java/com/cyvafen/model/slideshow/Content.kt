/*
 * Carries one content entry with an id, a description, an image string and an integer sort order.
 */
package com.cyvafen.model.slideshow

data class Content(
    val id: Int,
    val description: String,
    val sortOrder: Int,
    val image: String
)
