/*
 * Video strings by size; size1 is required and the other three default to null.
 */
package com.cyvafen.model.tap

data class VideoUrls(
    val size1: String,
    val size2: String? = null,
    val size3: String? = null,
    val size4: String? = null
)
