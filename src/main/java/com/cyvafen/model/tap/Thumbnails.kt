/*
 * Thumbnail strings by size; only size3 must be given, and the others default to null.
 */
package com.cyvafen.model.tap

data class Thumbnails(
    val size1: String? = null,
    val size2: String? = null,
    val size3: String,
    val size4: String? = null,
    val size5: String? = null,
    val size6: String? = null
)
