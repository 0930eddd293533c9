/*
 * Immutable value holding six thumbnail strings, one per numbered size.
 */
package com.cyvafen.model.catalog.v2.favorites

data class VideoProviderThumbnails (
    val size1 : String,
    val size2 : String,
    val size3 : String,
    val size4 : String,
    val size5 : String,
    val size6 : String
)
