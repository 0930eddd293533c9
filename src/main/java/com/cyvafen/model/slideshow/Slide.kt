package com.cyvafen.model.slideshow

import java.io.Serializable

/**
 * One slide of a slideshow: its image and text, and its place (1-based) in the slideshow.
 */
data class Slide(
    val id: Int,
    val description: String?,
    val image: String?,
    val sortOrder: Int?
) : Serializable
