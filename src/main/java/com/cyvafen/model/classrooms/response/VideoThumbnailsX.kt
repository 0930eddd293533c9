/*
 * Holds six thumbnail strings, one per numbered size, as an immutable value.
 */
package com.cyvafen.model.classrooms.response

data class VideoThumbnailsX(
    val size1: String,
    val size2: String,
    val size3: String,
    val size4: String,
    val size5: String,
    val size6: String
)
